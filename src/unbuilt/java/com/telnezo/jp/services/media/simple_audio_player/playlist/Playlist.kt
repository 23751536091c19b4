/*
 * Contract for a playlist that hands out audio items one at a time and notifies registered
 * listeners.
 */
package com.telnezo.jp.services.media.simple_audio_player.playlist

import com.telnezo.jp.services.media.simple_audio_player.models.AudioModel

interface Playlist {
	fun setAudio(audio: AudioModel)
	operator fun next(): AudioModel?

	fun addListener(listener: PlaylistListener)
	fun clear()
	fun removeListener(listener: PlaylistListener)
}
