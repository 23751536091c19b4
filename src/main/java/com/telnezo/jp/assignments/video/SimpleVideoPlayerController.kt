/*
 * Wraps one lazily built ExoPlayer. init binds it to a StyledPlayerView, swaps in the given
 * content URI and starts playback. stop halts playback and release frees the player; the first of
 * these calls builds the player if it does not yet exist.
 */
package com.telnezo.jp.assignments.video

import android.content.Context
import android.net.Uri
import android.util.Log

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.StyledPlayerView

class SimpleVideoPlayerController(
    context: Context,
) {
    var uri: Uri? = null
        private set

    private val attributes: AudioAttributes =
        AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA)
            .build()

    /**
     * The true flag lets ExoPlayer handle audio focus itself for this movie-type media.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context).build().apply {
            setAudioAttributes(attributes, true)
            prepare()
        }
    }

    fun init(playerView: StyledPlayerView, contentUri: Uri) {
        playerView.player = player
        val point: MediaItem = MediaItem.EMPTY

        val newMediaItem = MediaItem.Builder().setUri(contentUri).build()

        player.apply {
            clearMediaItems()
            setMediaItem(newMediaItem)
            // Preparing again is what lets a player that was stopped, and so left idle, play the
            // new item.
            prepare()
            play()
        }
    }

    /**
     * A released ExoPlayer cannot be reused, and the lazy property keeps returning it, so this
     * controller cannot play again afterwards.
     */
    fun release() {
        player.release()
    }

    fun stop() {
        Log.d("LOL", "stop: ${player.hashCode()}")
        player.stop()
    }
}
