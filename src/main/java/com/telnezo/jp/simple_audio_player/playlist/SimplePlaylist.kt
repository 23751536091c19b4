/*
 * Holds audio items with an index into them and routes every position change through
 * setupPosition, which clamps or wraps the index by mode and notifies listeners. Reading
 * currentAudio, stepping, moveTo and setMode all go through it, so each can fire a callback. List
 * edits never move the index; only clear or a removal that leaves the list empty notifies anyone.
 */
package com.telnezo.jp.simple_audio_player.playlist

import com.telnezo.jp.simple_audio_player.models.AudioModel

class SimplePlaylist : Playlist {

    override val list = arrayListOf<AudioModel>()
    override val listeners = arrayListOf<PlaylistListener>()
    private var mode = PlayingMode.FROM_FIRST_TO_LAST
    /**
     * Index into list; it may also be -1 or list.size (or any value after moveTo), which means
     * there is nothing to play.
     */
    private var currentPosition = 0

    private fun notifyNextAudio(audio: AudioModel?) =
        safetyForEachListeners { it.onCurrentAudioChanged(audio!!) }

    private fun notifyNothingToPlay() = safetyForEachListeners { it.onNothingToPlay() }

    private fun notifyOnPlaylistClear() = safetyForEachListeners { it.notifyOnPlaylistClear() }

    /**
     * An exception thrown by any listener is swallowed and stops the remaining listeners from
     * getting that event.
     */
    private fun safetyForEachListeners(forEach: (PlaylistListener) -> Unit) {
        try {
            listeners.forEach(forEach)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the new index; isHard takes newPosition as is, otherwise the mode clamps or wraps
     * it.
     */
    private fun setupPosition(newPosition: Int, isHard: Boolean): Int {
        val old = currentPosition
        if (isHard) {
            currentPosition = newPosition
        } else when (mode) {
            PlayingMode.FROM_FIRST_TO_LAST -> {
                when {
                    // Clamps to one past either end: with size 3 and index 3, next gives 4, stays
                    // at 3 and reports nothing to play again.
                    newPosition > list.size -> currentPosition = list.size
                    newPosition < -1 -> currentPosition = -1
                    else -> currentPosition = newPosition
                }
            }
            PlayingMode.LOOP_CURRENT -> {
                when {
                    // Only out-of-range values move to the nearest end; an in-range step keeps the
                    // index, so the current item repeats.
                    newPosition >= list.size -> currentPosition = list.size - 1
                    newPosition < 0 -> currentPosition = 0
                }
            }
            PlayingMode.LOOP_ALL -> {
                when {
                    // Wraps around: with size 3 and index 2, next gives 3, becomes 0 and notifies
                    // list[0].
                    newPosition >= list.size -> currentPosition = 0
                    newPosition < 0 -> currentPosition = list.size - 1
                    else -> currentPosition = newPosition
                }
            }
        }

        // Change is judged by index alone, so a different item now sitting at the same index is
        // not reported.
        val changed = old != currentPosition
        val outOfRange = currentPosition < 0 || currentPosition >= list.size
        if (outOfRange) {
            notifyNothingToPlay()
        }
        if (changed && !outOfRange) {
            notifyNextAudio(getAudio(currentPosition))
        }
        return currentPosition
    }

    override fun addAudio(audio: AudioModel) {
        list.add(audio)
    }

    override fun setAudio(audio: AudioModel) {
        list.clear()
        list.add(audio)
    }

    override fun removeAudio(audio: AudioModel) {
        list.remove(audio)
        if (list.isEmpty()) {
            notifyOnPlaylistClear()
        }
    }

    /**
     * Remove all elements from the playlist
     */
    override fun clear() {
        list.clear()
        notifyOnPlaylistClear()
    }

    override fun addListener(listener: PlaylistListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeListener(listener: PlaylistListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * Reading has side effects: it re-clamps the index under the current mode and may notify
     * listeners.
     */
    override val currentAudio: AudioModel? get() {
        val position = setupPosition(currentPosition, false)
        return getAudio(position)
    }

    override fun getAudio(position: Int): AudioModel? {
        if (position in 0 until list.size)
            return list[position]
        return null
    }

    /**
     * Sets the position directly, ignoring the playing mode
     */
    override fun moveTo(position: Int) {
        setupPosition(position, true)
    }

    override fun nextAudio(): AudioModel? {
        val position = setupPosition(currentPosition + 1, false)
        return getAudio(position)
    }

    override fun lastAudio(): AudioModel? {
        val position = setupPosition(currentPosition - 1, false)
        return getAudio(position)
    }


    override fun setMode(playingMode: PlayingMode) {
        mode = playingMode
        setupPosition(currentPosition, false)
    }

}
