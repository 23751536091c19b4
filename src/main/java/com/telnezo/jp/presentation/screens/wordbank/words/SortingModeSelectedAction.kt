/*
 * Callable run when a sorting mode is picked. It closes the sorting menu first, then asks the
 * fragment to sort the words by that mode.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularySortingMode

class SortingModeSelectedAction(
    private val sortingMenuOpened: MutableState<Boolean>,
    private val fragment: WordBankWordsFragment
) :
    (VocabularySortingMode) -> Unit {
    override fun invoke(mode: VocabularySortingMode) {
        sortingMenuOpened.value = false
        fragment.sortWords(mode)
    }
}
