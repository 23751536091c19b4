package com.telnezo.jp.services.media.audioservice

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer

/**
 * Wraps ExoPlayer so the session uses the custom seekForward. It also exposes ExoPlayer-only
 * settings that the Player interface lacks.
 */
class ILLPlayer(private val player: ExoPlayer): ForwardingPlayer(player) {
    override fun seekForward() {
        // Close to the end, jump to one second before the end instead of skipping past it
        if (player.duration - player.currentPosition < 14000L) {
            // For example, with 10 s remaining this seeks to duration - 1000 rather than past the
            // end.
            player.seekTo(player.duration - 1000)
        } else player.seekForward()
    }

    fun setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems: Boolean) {
        player.pauseAtEndOfMediaItems = pauseAtEndOfMediaItems
    }

    fun getPauseAtEndOfMediaItems(): Boolean = player.pauseAtEndOfMediaItems

    fun getRendererCount(): Int = player.rendererCount

    fun getRendererType(index: Int): Int {
        return player.getRendererType(index)
    }
}
