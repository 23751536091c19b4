/*
 * Forwards a Boolean callback to the view model's toggleAllWordsSelection.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

internal class WordBankWordsSelectAllToggle(private val fragment: WordBankWordsFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.viewModel.toggleAllWordsSelection()
    }
}
