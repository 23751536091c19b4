/*
 * Handles a swipe that adds one word to the word bank. It finds the word by dictionary id and asks
 * the fragment's view model to add its vocabulary id. It then marks the matching words as selected
 * and shows a long snackbar whose action runs the label callback.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import com.telnezo.jp.R
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

internal class VocabularyWordBankAddSwipeAction(
    private val wordList: List<VocabularyWord>,
    private val fragment: VocabularyFragment,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val onSnackbarShow: (String, String, SnackbarDuration, () -> Unit) -> Unit,
    private val labelAction: () -> Unit
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        val targetWord = wordList.find { it.getDictionaryId() == id }
        // Words already in the bank, or ids with no match in the list, are ignored, so no snackbar
        // appears.
        if (targetWord != null && targetWord.wordBankData == null) {
            fragment.viewModel.addWordsToWordBank(listOf(targetWord.word!!.vocabularyId))
            // The selection is replaced before the snackbar shows, so it holds the swiped word
            // when the label action fires.
            selectedWords.value = wordList.filter { it.word?.dictionaryId == id }
            val msg = fragment.resources.getString(R.string.word_bank_one_word_added)
            // Quantity 1 picks the singular form of the label hint.
            val hintMsg = fragment.resources.getQuantityString(R.plurals.lesson_bottom_sheet_set_label_hint, 1)
            onSnackbarShow(msg, hintMsg, SnackbarDuration.Long, labelAction)
        }
    }
}
