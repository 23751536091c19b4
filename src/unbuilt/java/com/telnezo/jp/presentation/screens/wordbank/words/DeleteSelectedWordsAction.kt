/*
 * Deletes the selected words from the word bank. It first drops the details-pane selection when
 * needed, then asks the view model to delete and to clear the selection, and last shows a long
 * snackbar with a count message and an undo label.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.State
import com.telnezo.jp.R
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import kotlinx.coroutines.CoroutineScope

internal class DeleteSelectedWordsAction(
    private val itemList: List<VocabularyWord>,
    private val fragment: WordBankWordsFragment,
    private val selectedCount: Int,
    private val detailedWordDelegate: State<Int>,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
) : () -> Unit {
    override fun invoke() {
        // The word shown in the details pane is being deleted, so the pane loses its selection.
        if (itemList.any { it.isSelected && it.wordBankData?.dictionaryId == WordBankWordsFragment.detailedWordId(detailedWordDelegate) }) {
            fragment.wordDetailSelectionState.k(-1)
        }
        fragment.viewModel.onClickDeleteFromWB()
        fragment.viewModel.clearSelection()
        // selectedCount is passed twice, once to pick the plural form and once as the format
        // argument, so 3 selects the plural text and puts 3 into it.
        val message = fragment.resources.getQuantityString(R.plurals.deleted_words, selectedCount, selectedCount)
        val actionLabel = fragment.resources.getString(R.string.undo)
        WordBankWordsFragment.showSnackbar(snackScope, scaffoldState, message, actionLabel, SnackbarDuration.Long)
    }
}
