package com.telnezo.jp.presentation.screens.mediaplayer

import androidx.compose.runtime.Composable

object PlayerTheme {
    /**
     * Can only be read inside a composable. It returns whatever the nearest LocalPlayerDimens
     * provider supplies.
     */
    val dimens: Dimensions
        @Composable
        get() = LocalPlayerDimens.current
}
