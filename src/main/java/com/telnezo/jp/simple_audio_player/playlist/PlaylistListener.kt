/*
 * Playlist callbacks with empty defaults, so implementers override only the events they need.
 */
package com.telnezo.jp.simple_audio_player.playlist

import com.telnezo.jp.simple_audio_player.models.AudioModel

interface PlaylistListener {
    fun onCurrentAudioChanged(audio: AudioModel) {}
    fun onNothingToPlay() {}
    fun notifyOnPlaylistClear() {}
}
