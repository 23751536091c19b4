/*
 * Plays audio from asset file descriptors through one MediaPlayer, which is discarded and rebuilt
 * before each new file is loaded. prepareToPlayFromAssets resets the player, passes it the
 * descriptor's offset and length, closes the descriptor and prepares synchronously; playFromAssets
 * chains that with start. Playback errors are caught and printed rather than thrown to callers.
 */
package com.telnezo.jp.simple_audio_player.assets_player

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer

class AssetsAudioPlayerImpl : AssetsAudioPlayer{
    private var mediaPlayer: MediaPlayer
    init {
        mediaPlayer = MediaPlayer()
    }

    /**
     * Stop and release sit in separate try blocks, so release still runs when stop throws.
     */
    private fun resetPlayer() {
        try {
            mediaPlayer.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mediaPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mediaPlayer = MediaPlayer()
    }
    override fun playFromAssets(file: AssetFileDescriptor) {
        try {
            prepareToPlayFromAssets(file)
            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun start() {
        try {

            mediaPlayer.start()
            // Seeking to 0 right after starting plays the prepared clip from its beginning each
            // time start() is called.
            mediaPlayer.seekTo(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun prepareToPlayFromAssets(file: AssetFileDescriptor) {
        try {
            file.describeContents()
            resetPlayer()
            try {
                mediaPlayer.setDataSource(file.fileDescriptor, file.startOffset, file.length)
            } finally {
                // Closed even when setDataSource throws, so callers cannot reuse the descriptor
                // afterwards.
                file.close()
            }
            mediaPlayer.prepare()
            mediaPlayer.setVolume(1F, 1F)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
