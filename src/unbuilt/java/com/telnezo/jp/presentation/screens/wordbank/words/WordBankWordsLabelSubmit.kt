/*
 * Runs when the label dialog is submitted with ids to add and ids to clear. It always closes the
 * dialog first. Only if labels were chosen and words are selected does it label the selected
 * words' underlying records, clear the selection and replace the snackbar with an undo message
 * that counts the words.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.telnezo.jp.R
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

import kotlinx.coroutines.CoroutineScope

internal class WordBankWordsLabelSubmit(
    private val showDialog: MutableState<VocabularyPopupType?>,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val fragment: WordBankWordsFragment,
    private val detailedWord: State<Int?>,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : (List<Int>?, List<Int>?) -> Unit {
    override fun invoke(newLabelIds: List<Int>?, clearIds: List<Int>?) {
        showDialog.value = VocabularyPopupType.MODE_NONE
        // A null or empty newLabelIds, or an empty selection, only closes the dialog; clearIds
        // alone never triggers labelling.
        if (newLabelIds != null && newLabelIds.isNotEmpty() && selectedWords.value.isNotEmpty()) {
            if (fragment.args.spec == 2) {
                val integer = detailedWord.value
                // For spec 2, this runs whenever detailedWord is null or anything other than -1.
                if (!(integer != null && integer == -1)) {
                    fragment.wordDetailSelectionState.l(-1)
                }
            }
            // Collect underlying WBWord objects from snapshots
            val words = selectedWords.value.mapNotNull { it.wordBankData?.origin }
            // Words without wordBankData or origin were dropped above, so this call can receive
            // fewer words than are selected.
            fragment.viewModel.labelWords(words, newLabelIds, clearIds)
            fragment.viewModel.clearSelection()
            wordBankWordsContentHideSnackbar(snackScope, scaffoldState)
            // The count is read from selectedWords again after clearSelection, and it includes any
            // words dropped by mapNotNull.
            wordBankWordsContentShowSnackbar(
                snackScope,
                scaffoldState,
                fragment.resources.getQuantityString(R.plurals.add_label_bottom_bar_msg, selectedWords.value.size, selectedWords.value.size),
                fragment.resources.getString(R.string.undo),
                SnackbarDuration.Long,
            )
        }
    }
}
