/*
 * Declares the callbacks a player uses to report playback changes and progress.
 */
package com.telnezo.jp.services.media.simple_audio_player.player

interface AudioPlayingListener {
    fun onPlay()
    fun onStop()
    fun onPause()
    fun onResume()
    fun onProgressChanged(currentProgress: Int, totalProgress: Int)
}
