/*
 * Forwards a select-all or clear-all flag straight to the fragment's setAllWordsSelection.
 */
package com.telnezo.jp.presentation.screens.vocabulary

internal class SetAllWordsSelectionAction(
    private val fragment: VocabularyFragment
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.setAllWordsSelection(value)
    }
}
