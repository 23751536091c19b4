/*
 * Wraps the fullscreen player's FullPlayer composable so callers can render it through a
 * composable invoke operator.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import androidx.compose.runtime.Composable

class OnCreateContent(
    private val fullscreenPlayer: FullscreenPlayer
) {
    @Composable
    operator fun invoke() {
        fullscreenPlayer.FullPlayer()
    }
}
