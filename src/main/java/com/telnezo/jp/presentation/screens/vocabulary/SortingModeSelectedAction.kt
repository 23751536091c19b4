/*
 * Handles a sort mode pick. It first closes the sorting menu through its shared state, then has
 * the fragment sort the words by that mode.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularySortingMode

internal class SortingModeSelectedAction(
    private val sortingMenuOpened: MutableState<Boolean>,
    private val fragment: VocabularyFragment
) : Function1<VocabularySortingMode, Unit> {
    override fun invoke(mode: VocabularySortingMode) {
        sortingMenuOpened.value = false
        fragment.sortWords(mode)
    }
}
