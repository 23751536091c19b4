/*
 * A player-view callback that ignores the view it receives and does nothing.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import com.google.android.exoplayer2.ui.StyledPlayerView

object NoOpPlayerViewCallback : (StyledPlayerView) -> Unit {
    override fun invoke(it: StyledPlayerView) = Unit
}
