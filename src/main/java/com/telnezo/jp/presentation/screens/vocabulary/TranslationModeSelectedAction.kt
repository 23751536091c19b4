/*
 * Handles a translation mode toggle. It runs the dismiss callback the ref holds at call time, then
 * passes the flag to the fragment.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import kotlin.jvm.internal.Ref

private class TranslationModeSelectedAction(
    private val menuDismissEvent: Ref.ObjectRef<() -> Unit>,
    private val fragment: VocabularyFragment
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        menuDismissEvent.element()
        fragment.setTranslationMode(value)
    }
}
