/*
 * A composable that shows the vocabulary snackbar and routes its undo action to the fragment's
 * view model. The bottom offset is the observed extra padding, plus the padding_xxxlarge dimension
 * while the view model reports playback.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

import com.telnezo.jp.R
import com.telnezo.jp.presentation.views.vocabulary.VocabularyCustomSnackBar

internal class WordBankWordsContentSnackbar(
    private val fragment: WordBankWordsFragment,
    private val extraBottomPadding: State<Dp>,
) {
    @Composable
    operator fun invoke(data: SnackbarData) {
        // Reading .value inside the composable subscribes it, so a change in padding recomposes
        // the snackbar.
        val dp = extraBottomPadding.value
        val f =
            if (fragment.viewModel.isPlaying()) dimensionResource(id = R.dimen.padding_xxxlarge).value else 0f
        // For example, 16dp of extra padding while playing, with padding_xxxlarge at 32dp, gives
        // an offset of 48dp.
        VocabularyCustomSnackBar(
            data = data,
            extraBottomPadding = Dp(dp.value + f),
            onUndo = { fragment.viewModel.undo() },
        )
    }
}
