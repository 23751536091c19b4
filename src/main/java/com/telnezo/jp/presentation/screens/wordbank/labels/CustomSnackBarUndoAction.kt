/*
 * Click handler that first closes the snackbar, then asks the fragment's view model to undo.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.material.SnackbarData

class CustomSnackBarUndoAction(
    private val data: SnackbarData,
    private val fragment: WordBankLabelsFragment
) {

    operator fun invoke() {
        data.dismiss()
        fragment.viewModel.undo()
    }

}
