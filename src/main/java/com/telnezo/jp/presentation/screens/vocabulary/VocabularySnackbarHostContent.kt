/*
 * Draws the snackbar host for the vocabulary screen. Each snackbar in hostState is rendered as a
 * VocabularyCustomSnackBar with the stored bottom padding, and the lambda handed to that bar calls
 * the fragment's view model undo.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.telnezo.jp.presentation.views.vocabulary.VocabularyCustomSnackBar

private class VocabularySnackbarHostContent(
    private val bottomPadding: Dp,
    private val fragment: VocabularyFragment
) {
    @Composable
    operator fun invoke(hostState: SnackbarHostState) {
        SnackbarHost(
            hostState = hostState,
            snackbar = { data: SnackbarData ->
                VocabularyCustomSnackBar(
                    data,
                    { fragment.viewModel.undo() },
                    bottomPadding
                )
            }
        )
    }
}
