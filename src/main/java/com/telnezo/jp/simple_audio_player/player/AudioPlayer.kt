/*
 * Contract for a playlist-driven audio player: transport controls, seeking, volume, listener
 * registration, a read-only playback state and the playlist it plays from.
 */
package com.telnezo.jp.simple_audio_player.player

import com.telnezo.jp.simple_audio_player.playlist.Playlist

interface AudioPlayer {
    fun play()
    fun pause()
    fun stop()
    fun resume()
    fun playNext()
    fun playLast()
    fun release()
    fun switchState()
    fun seekTo(position: Int)
    fun setVolume(volume: Float)
    fun addListener(listener: AudioPlayingListener)
    fun removeListener(listener: AudioPlayingListener)
    val state: PlayingState
    val playlist: Playlist

    enum class PlayingState {
        STOPPED,
        PLAYING,
        PAUSED
    }
}
