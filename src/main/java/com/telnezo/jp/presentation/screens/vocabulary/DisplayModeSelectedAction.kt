/*
 * Handles a display mode pick. It first runs whatever dismiss callback the ref holds at call time,
 * then passes the chosen mode to the fragment.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import kotlin.jvm.internal.Ref

private class DisplayModeSelectedAction(
    private val menuDismissEvent: Ref.ObjectRef<() -> Unit>,
    private val fragment: VocabularyFragment
) : Function1<VocabularyDisplayMode, Unit> {
    override fun invoke(value: VocabularyDisplayMode) {
        menuDismissEvent.element()
        fragment.setDisplayMode(value)
    }
}
