/*
 * Renders a snackbar's action as a text button whose click dismisses the snackbar and calls the
 * view model's undo, labelled by CustomSnackBarActionLabel.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.material.SnackbarData
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

class CustomSnackBarAction(
    private val data: SnackbarData,
    private val fragment: WordBankLabelsFragment
) {

    @Composable
    operator fun invoke() {
        // A new undo handler is built on each recomposition and its bound invoke becomes the click
        // callback.
        TextButton(
            onClick = CustomSnackBarUndoAction(data, fragment)::invoke,
            content = { with(CustomSnackBarActionLabel(data)) { invoke() } }
        )
    }

}
