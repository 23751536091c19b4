/*
 * Stands in for an audio player without producing any sound: each control call only updates the
 * state field and forwards the matching callback to the one listener it holds. Track changes call
 * the playlist's lastAudio or nextAudio and then reuse play(), so the listener sees onPlay for
 * every track change. switchState routes through the same handlers, so the PLAYING, PAUSED and
 * STOPPED cycle is still visible through callbacks.
 */
package com.telnezo.jp.simple_audio_player

import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayingListener
import com.telnezo.jp.simple_audio_player.playlist.Playlist
import com.telnezo.jp.simple_audio_player.playlist.SimplePlaylist

class AudioPlayerStub : AudioPlayer {

    override val playlist: Playlist = SimplePlaylist()
    override var state: AudioPlayer.PlayingState = AudioPlayer.PlayingState.STOPPED
        private set

    /**
     * Holds one listener at a time: addListener replaces any earlier one, and removeListener
     * clears it whatever argument it gets.
     */
    private var listener: AudioPlayingListener? = null

    override fun addListener(listener: AudioPlayingListener) {
        this.listener = listener
    }

    override fun pause() {
        state = AudioPlayer.PlayingState.PAUSED
        listener?.onPause()
    }

    override fun play() {
        state = AudioPlayer.PlayingState.PLAYING
        listener?.onPlay()
    }

    override fun playLast() {
        playlist.lastAudio()
        play()
    }

    override fun playNext() {
        playlist.nextAudio()
        play()
    }

    /**
     * Drops the listener without calling onStop, unlike stop().
     */
    override fun release() {
        state = AudioPlayer.PlayingState.STOPPED
        listener = null
    }

    override fun removeListener(listener: AudioPlayingListener) {
        this.listener = null
    }

    override fun resume() {
        state = AudioPlayer.PlayingState.PLAYING
        listener?.onResume()
    }

    override fun seekTo(position: Int) {
        // Passes the requested position as both arguments and leaves the state unchanged.
        listener?.onProgressChanged(position, position)
    }

    override fun setVolume(volume: Float) {
        // Nothing plays, so there is no volume to set.
    }

    override fun stop() {
        state = AudioPlayer.PlayingState.STOPPED
        listener?.onStop()
    }

    /**
     * Example: from STOPPED this calls play(), so onPlay fires and onResume does not; from PAUSED
     * it fires onResume.
     */
    override fun switchState() {
        when (state) {
            AudioPlayer.PlayingState.PLAYING -> pause()
            AudioPlayer.PlayingState.PAUSED -> resume()
            AudioPlayer.PlayingState.STOPPED -> play()
        }
    }

}
