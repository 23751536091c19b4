/*
 * Playback callbacks with empty defaults; implementers override only what they need.
 */
package com.telnezo.jp.simple_audio_player.player

interface AudioPlayingListener {
    fun onPause() {}
    fun onPlay() {}
    fun onProgressChanged(progress: Int, maxProgress: Int) {}
    fun onResume() {}
    fun onStop() {}
}
