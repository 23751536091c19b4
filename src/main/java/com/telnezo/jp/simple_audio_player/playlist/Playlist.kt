/*
 * Contract for an ordered audio queue with a current position: callers edit the list, register
 * listeners, and step or jump, while setMode decides what stepping past either end does.
 */
package com.telnezo.jp.simple_audio_player.playlist

import com.telnezo.jp.simple_audio_player.models.AudioModel

interface Playlist {
    val list: List<AudioModel>
    fun addAudio(audio: AudioModel)
    fun setAudio(audio: AudioModel)
    fun removeAudio(audio: AudioModel)
    fun clear()

    val listeners: List<PlaylistListener>
    fun addListener(listener: PlaylistListener)
    fun removeListener(listener: PlaylistListener)

    val currentAudio: AudioModel?
    fun getAudio(position: Int): AudioModel?
    fun moveTo(position: Int)

    fun nextAudio(): AudioModel?
    fun lastAudio(): AudioModel?

    fun setMode(playingMode: PlayingMode)
}
