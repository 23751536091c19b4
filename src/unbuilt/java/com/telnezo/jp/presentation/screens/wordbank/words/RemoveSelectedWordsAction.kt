/*
 * Callable that detaches the selected words from the current label. It closes the word detail if
 * that detail shows one of them, clears the selection, and reports the count in a long snackbar
 * with an undo label. selectedCount is fixed when the action is built and is used only for the
 * plural message.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.State
import com.telnezo.jp.R
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import kotlinx.coroutines.CoroutineScope

class RemoveSelectedWordsAction(
    private val itemList: List<VocabularyWord>,
    private val fragment: WordBankWordsFragment,
    private val selectedCount: Int,
    private val detailedWordDelegate: State<Int?>,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : () -> Unit {
    override fun invoke() {
        // Close the word detail when the detailed word is among the removed ones
        if (detailedWordDelegate.value == null || detailedWordDelegate.value != -1) {
            if (itemList.isNotEmpty()) {
                for (word in itemList) {
                    if (word.isSelected && word.wordBankData?.dictionaryId == detailedWordDelegate.value) {
                        fragment.wordDetailSelectionState.k(-1)
                        // One match is enough, so the detail is closed at most once.
                        break
                    }
                }
            }
        }

        // This call takes no word list, and it runs before clearSelection clears the selection.
        fragment.viewModel.onClickDeleteFromLabel()
        fragment.viewModel.clearSelection()

        // selectedCount both picks the plural form and fills the number shown; for example, 3
        // gives the many-word detach text with 3 in it.
        showSnackbar(
            snackbarScope = snackScope,
            scaffoldState = scaffoldState,
            message = fragment.resources.getQuantityString(
                R.plurals.detach_word_many,
                selectedCount,
                selectedCount
            ),
            actionLabel = fragment.resources.getString(R.string.label_undo),
            duration = SnackbarDuration.Long
        )
    }
}
