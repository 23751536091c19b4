/*
 * Runs when the unlabel confirmation is accepted. It dismisses the dialog, asks the view model to
 * remove the label from the word's word bank entry, and shows a long snackbar whose action calls
 * the view model's undo.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import android.content.DialogInterface
import androidx.compose.material.SnackbarDuration
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

class UnlabelWordConfirm(
    private val word: VocabularyWord,
    private val fragment: VocabularyFragment,
    private val label: WBLabel,
    private val onSnackbarShow: (String, String, SnackbarDuration, (() -> Unit)?) -> Unit,
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
        // When wordBankData is null, neither the unlabel call nor the snackbar happens, although
        // the dialog is still dismissed.
        word.wordBankData?.let { wb ->
            fragment.viewModel.unlabelWords(listOf(wb), label.id)

            val unlabeledInfoText =
                fragment.resources.getQuantityString(R.plurals.amount_of_cards_unlabeled, 1,  1)
            val undo =
                fragment.resources.getString(R.string.undo_word)
            onSnackbarShow(unlabeledInfoText, undo, SnackbarDuration.Long) { fragment.viewModel.undo() }
        }
    }
}
