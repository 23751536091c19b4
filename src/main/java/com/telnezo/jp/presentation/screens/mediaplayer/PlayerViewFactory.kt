/*
 * Builds a StyledPlayerView from a Context, hands it to the given callback, then makes its
 * close-video button shrink the fullscreen player to portrait.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import android.content.Context
import android.widget.ImageView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.telnezo.jp.R

class PlayerViewFactory(
    private val onPlayerViewAvailable: (StyledPlayerView) -> Unit,
    private val fullscreenPlayer: FullscreenPlayer
): (Context) -> StyledPlayerView {
    override fun invoke(it: Context): StyledPlayerView = StyledPlayerView(it).apply {
        onPlayerViewAvailable(this)
        // The player layout must contain closeVideoButton for this click listener to be attached.
        findViewById<ImageView>(R.id.closeVideoButton).apply {
            setOnClickListener {
                fullscreenPlayer.shrinkToPortraitMode()
            }
        }
    }
}
