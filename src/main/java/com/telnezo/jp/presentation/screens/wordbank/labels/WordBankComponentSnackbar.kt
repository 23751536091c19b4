/*
 * Renders the fragment's CustomSnackBar with a bottom padding made of the measured extra padding
 * plus an offset used only while the player runs.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class WordBankComponentSnackbar(
    private val fragment: WordBankLabelsFragment,
    private val extraBottomPaddingDelegate: State<Dp>
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(data: SnackbarData) {
        // The State is read inside composition, so the snackbar recomposes whenever the extra
        // padding changes.
        val bottomPadding = extraBottomPaddingDelegate.value
        // The dimension resource is added only while viewModel.isPlaying is true; otherwise the
        // padding is the extra value alone, e.g. 40.dp plus 0.dp gives 40.dp.
        val snackPadding = if (fragment.viewModel.isPlaying) {
            dimensionResource(
                com.telnezo.jp.R.dimen.floating_player_extra_padding_bottom
            )
        } else {
            0.dp
        }
        fragment.CustomSnackBar(data, bottomPadding + snackPadding)
    }
}
