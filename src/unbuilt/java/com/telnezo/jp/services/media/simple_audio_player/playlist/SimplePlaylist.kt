/*
 * Keeps audio items and a current index; next() pulls the index into range for the playing mode,
 * notifies listeners and returns the item there. Mode starts as FROM_FIRST_TO_LAST and index at 0,
 * and setAudio swaps in one item without resetting the index or notifying.
 */
package com.telnezo.jp.services.media.simple_audio_player.playlist

import com.telnezo.jp.services.media.simple_audio_player.models.AudioModel

class SimplePlaylist : Playlist {
	private val audios = ArrayList<AudioModel>()
	private val listeners = ArrayList<PlaylistListener>()
	private var index = 0
	private var playingMode = PlayingMode.FROM_FIRST_TO_LAST

	fun getAudioAt(i: Int): AudioModel? {
		return if (i in 0 until audios.size) audios[i] else null
	}

	/**
	 * An exception from any listener is swallowed and skips the listeners after it.
	 */
	private fun notifyListeners(action: (PlaylistListener) -> Unit) {
		try {
			for (listener in listeners) {
				action(listener)
			}
		} catch (ignored: Exception) {

		}
	}

	/**
	 * Remove previous and set new one
	 */
	override fun setAudio(audio: AudioModel) {
		audios.clear()
		audios.add(audio)
	}

	/**
	 * Get next AudioModel
	 */
	override fun next(): AudioModel? {
		val prevIndex = index
		when (playingMode) {
			// The index may rest at size, one past the last item; with 3 items, 5 becomes 3 and
			// reports nothing to play.
			PlayingMode.FROM_FIRST_TO_LAST -> {
				// Index out of range
				if (index > audios.size)
					index = audios.size // Past the last item
				else if (index < -1)
					index = -1 // Nothing to play
			}
			PlayingMode.LOOP_CURRENT -> {
				if (index >= audios.size)
					index = audios.size - 1
				else if (index < 0)
					index = 0
			}
			PlayingMode.LOOP_ALL -> {
				// With 3 items, 3 wraps to 0 and -1 wraps to 2.
				if (index >= audios.size)
					index = 0
				else if (index < 0)
					index = audios.size - 1
			}
		}

		val wrongIndex = index < 0 || index >= audios.size
		val indexChanged = prevIndex != index
		if (wrongIndex) {
			notifyListeners { it.onNothingToPlay() }
		}
		// Only a moved index fires onNextAudio, so repeated calls at a valid index return the item
		// silently.
		if (indexChanged && !wrongIndex) {
			getAudioAt(index)?.let { current ->
				notifyListeners { it.onNextAudio(current) }
			}
		}
		return getAudioAt(index)
	}

	override fun addListener(listener: PlaylistListener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener)
		}
	}

	override fun clear() {
		audios.clear()
		notifyListeners{ it.onPlaylistClear() }
	}

	override fun removeListener(listener: PlaylistListener) {
		if (listeners.contains(listener)) {
			listeners.remove(listener)
		}
	}
}
