package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.unit.Dp

/**
 * Snackbar slot content. It reads the padding state on every invocation, so the snackbar follows
 * later changes to it.
 */
internal class WordBankComponentSnackbar(
    private val fragment: WordBankLabelsFragment,
    private val extraBottomPaddingDelegate: State<Dp>
) : Function3<SnackbarData, Composer?, Int, Unit> {
    @Composable
    override fun invoke(data: SnackbarData, composer: Composer?, flags: Int) {
        val bottomPadding = extraBottomPaddingDelegate.value
        // The floating-player dimension is added only while the view model reports playback.
        // Otherwise the extra padding alone applies.
        val snackPadding = if (fragment.viewModel.isPlaying) {
            PrimitiveResources_androidKt.a(
                com.telnezo.jp.R.dimen.floating_player_extra_padding_bottom, composer
            )
        } else {
            0f
        }
        fragment.CustomSnackBar_rAjV9yQ(data, bottomPadding.a + snackPadding, composer, 520, 0)
    }
}
