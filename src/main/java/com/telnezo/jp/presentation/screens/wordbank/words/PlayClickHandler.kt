/*
 * Play-button handler that ignores the string id it receives and forwards its own captured word to
 * the view model's onPlayClick.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

internal class PlayClickHandler(
    private val fragment: WordBankWordsFragment,
    private val word: VocabularyWord,
) : (String) -> Unit {
    override fun invoke(id: String) {
        fragment.viewModel.onPlayClick(word)
    }
}
