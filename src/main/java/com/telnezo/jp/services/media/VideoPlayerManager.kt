/*
 * Plays one video from a URI into a PlayerView through an ExoPlayer that is built on demand with
 * media-usage movie audio attributes. init attaches the player to the view, swaps in the new item
 * and starts playback, and pause only stops playback. reset and release free the player and drop
 * the reference, so the next call builds a fresh one, and pause and reset first record the
 * playback position.
 */
package com.telnezo.jp.services.media

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerView

class VideoPlayerManager(private val context: Context) {

    private val attributes = AudioAttributes.Builder()
        .setContentType(C.CONTENT_TYPE_MOVIE)
        .setUsage(C.USAGE_MEDIA)
        .build()

    private var builtPlayer: ExoPlayer? = null

    /**
     * Created on first use, so the player is built by whichever of init, pause, reset or release
     * runs first, and built again on the first use after reset or release.
     */
    private val player: ExoPlayer
        get() = builtPlayer ?: ExoPlayer.Builder(context).build().apply {
            // Passing true makes the player manage audio focus itself according to these
            // attributes.
            setAudioAttributes(this@VideoPlayerManager.attributes, true)
            prepare()
        }.also { builtPlayer = it }

    private var contentPosition = 0L

    fun init(playerView: PlayerView, contentUri: Uri, listener: Player.Listener? = null) {
        playerView.player = player

        // A listener is added on each init call that passes one, and it stays on the player until
        // the player is released.
        if (listener != null) player.addListener(listener)

        val mediaItem: MediaItem = MediaItem.fromUri(contentUri)

        player.clearMediaItems()
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
    }

    fun pause() {
        contentPosition = player.contentPosition
        player.playWhenReady = false
    }

    fun reset() {
        contentPosition = player.contentPosition
        player.release()
        // Clearing the reference makes the next access to player build a new instance instead of
        // returning the released one.
        builtPlayer = null
    }

    fun release() {
        player.release()
        builtPlayer = null
    }

}
