/*
 * Handles a swipe that offers labels: it replaces the selection with every word matching the
 * swiped dictionary id, then runs the label callback.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

internal class VocabularyWordBankAddWithLabelsSwipeAction(
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val wordList: List<VocabularyWord>,
    private val labelAction: () -> Unit
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        // The selection is updated before the callback runs, and an id with no match leaves an
        // empty list.
        selectedWords.value = wordList.filter { it.word?.dictionaryId == id }
        labelAction()
    }
}
