/*
 * No-argument action that opens the details of the word it was built with, through the fragment's
 * openWordDetails.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

internal class OpenDetailsAction(
    private val fragment: WordBankWordsFragment,
    private val word: VocabularyWord,
) : () -> Unit {
    override fun invoke() {
        fragment.openWordDetails(word)
    }
}
