/*
 * Tests SimplePlaylist with two audios, a remote URL and a local path, and a listener that logs
 * each current path and the nothing and clear events into events; by default it plays once
 * through.
 */
package com.telnezo.jp.simple_audio_player

import com.telnezo.jp.simple_audio_player.models.AudioModel
import com.telnezo.jp.simple_audio_player.models.SimpleAudioModel
import com.telnezo.jp.simple_audio_player.playlist.PlayingMode
import com.telnezo.jp.simple_audio_player.playlist.PlaylistListener
import com.telnezo.jp.simple_audio_player.playlist.SimplePlaylist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SimplePlaylistTest {
    private val first = SimpleAudioModel("http://127.0.0.1:8765/a.mp3", false)
    private val second = SimpleAudioModel("/data/b.mp3", true)
    private val events = mutableListOf<String>()
    /**
     * The listener is added after both audios, so adding them logs nothing, and the first added
     * starts as current.
     */
    private val playlist = SimplePlaylist().apply {
        addAudio(first)
        addAudio(second)
        addListener(object : PlaylistListener {
            override fun onCurrentAudioChanged(audio: AudioModel) { events += audio.path }
            override fun onNothingToPlay() { events += "nothing" }
            override fun notifyOnPlaylistClear() { events += "clear" }
        })
    }

    @Test
    fun fromFirstToLastEndsAfterTheLastAudio() {
        assertEquals(first, playlist.currentAudio)
        assertEquals(second, playlist.nextAudio())
        // Past the last audio nextAudio returns null and current becomes null; the first audio,
        // current from the start, is never logged.
        assertNull(playlist.nextAudio())
        assertNull(playlist.currentAudio)
        // Running off the end logs nothing twice by the time currentAudio has been read.
        assertEquals(listOf(second.path, "nothing", "nothing"), events)
    }

    @Test
    fun loopAllWrapsAndLoopCurrentStays() {
        // In LOOP_ALL both directions wrap: lastAudio from the first gives the second, and
        // nextAudio from there gives the first again.
        playlist.setMode(PlayingMode.LOOP_ALL)
        assertEquals(second, playlist.lastAudio())
        assertEquals(first, playlist.nextAudio())

        // In LOOP_CURRENT both nextAudio and lastAudio stay on the first audio.
        playlist.setMode(PlayingMode.LOOP_CURRENT)
        assertEquals(first, playlist.nextAudio())
        assertEquals(first, playlist.lastAudio())
    }

    @Test
    fun removingTheLastAudioClearsThePlaylist() {
        // Removing the current audio while another remains logs no event.
        playlist.removeAudio(first)
        assertEquals(emptyList<String>(), events)
        // Removing the only remaining audio logs clear and leaves nothing current.
        playlist.removeAudio(second)
        assertEquals(listOf("clear"), events)
        assertNull(playlist.currentAudio)
    }
}
