/*
 * Callbacks a playlist fires when it lands on an audio, runs out, or is cleared.
 */
package com.telnezo.jp.services.media.simple_audio_player.playlist

import com.telnezo.jp.services.media.simple_audio_player.models.AudioModel

interface PlaylistListener {
	fun onNextAudio(audio: AudioModel)
	fun onNothingToPlay()
	fun onPlaylistClear()
}
