/*
 * A display-mode callback that passes the chosen VocabularyDisplayMode on to the fragment's
 * setDisplayMode.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode

internal class WordBankWordsDisplayModeChange(private val fragment: WordBankWordsFragment) : (VocabularyDisplayMode) -> Unit {
    override fun invoke(displayMode: VocabularyDisplayMode) {
        fragment.setDisplayMode(displayMode)
    }
}
