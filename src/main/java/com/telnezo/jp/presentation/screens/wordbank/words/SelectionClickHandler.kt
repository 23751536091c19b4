/*
 * Forwards a selection click to the view model's onSelectionClick with the word captured at
 * construction; the selected flag and the string id are both ignored, so only the word reaches the
 * view model.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

internal class SelectionClickHandler(
    private val fragment: WordBankWordsFragment,
    private val word: VocabularyWord,
) : (Boolean, String) -> Unit {
    override fun invoke(
        selected: Boolean,
        id: String,
    ) {
        fragment.viewModel.onSelectionClick(word)
    }
}
