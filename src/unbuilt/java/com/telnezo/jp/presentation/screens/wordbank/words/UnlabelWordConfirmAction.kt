/*
 * Confirm handler for the detach-label dialog. It dismisses the dialog, asks the view model to
 * remove one label from one word, and closes the word detail when the snapshot's id equals the
 * removed label's id. It then shows a one-word detach snackbar with an undo label.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import android.content.DialogInterface
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import kotlinx.coroutines.CoroutineScope

class UnlabelWordConfirmAction(
    private val fragment: WordBankWordsFragment,
    private val word: VocabularyWord,
    private val label: WBLabel,
    private val labelSnapshot: WBLabelSnapshot,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        // word.wordBankData is asserted non-null, so a word without bank data throws here after
        // the dialog is already dismissed.
        fragment.viewModel.unlabelWords(
            dictionaries = listOf(word.wordBankData!!),
            labels = listOf(label.id)
        )

        // Writing -1 here is the same close signal that RemoveSelectedWordsAction uses.
        if (labelSnapshot.id == label.id) {
            fragment.wordDetailSelectionState.k(-1)
        }

        showSnackbar(
            snackbarScope = snackScope,
            scaffoldState = scaffoldState,
            message = fragment.resources.getQuantityString(
                R.plurals.detach_word_many,
                1,
                1
            ),
            actionLabel = fragment.resources.getString(R.string.label_undo),
            duration = SnackbarDuration.Long
        )
    }
}
