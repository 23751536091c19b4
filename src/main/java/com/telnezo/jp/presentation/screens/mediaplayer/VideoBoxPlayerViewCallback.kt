/*
 * Takes a newly created player view, stores it in Compose state, enables its controller only for
 * full video, and attaches the media player manager to it.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ui.StyledPlayerView

class VideoBoxPlayerViewCallback(
    private val videoView: MutableState<StyledPlayerView?>,
    private val fullVideo: Boolean,
    private val fullscreenPlayer: FullscreenPlayer
): (StyledPlayerView) -> Unit {
    override fun invoke(it: StyledPlayerView) {
        videoView.value = it
        it.useController = fullVideo
        fullscreenPlayer.mediaPlayerManager.attachToPlayerView(it)
    }
}
