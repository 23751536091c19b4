package com.telnezo.jp.services.media.audioservice

import org.robolectric.RuntimeEnvironment
import com.google.android.exoplayer2.Player
import com.telnezo.jp.utils.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaPlayerManagerTest {

    private val logger = object : Logger {
        override fun logException(message: String, exception: Throwable) = Unit
        override fun logException(exception: Throwable) = Unit
        override fun log(priority: Int, tag: String, message: String) = Unit
        override fun log(message: String) = Unit
        override fun warn(message: String, tag: String) = Unit
        override fun info(message: String, tag: String) = Unit
        override fun error(message: String, tag: String) = Unit
    }

    private fun track(lessonId: Int, name: String) =
        ILLMediaTrack("L$lessonId", name, true, "file:///l$lessonId-$name.mp3", lessonId, lessonId, 7, "Path", null, false)

    @Test
    fun repeatModeOnlyHandsRepeatOneToThePlayer() {
        val manager = MediaPlayerManager.getInstance(RuntimeEnvironment.getApplication(), logger)
        manager.setRepeatMode(-1)
        assertEquals(-1, manager.repeatMode)
        assertEquals(Player.REPEAT_MODE_OFF, manager.currentPlayer.repeatMode)
        manager.setRepeatMode(Player.REPEAT_MODE_ONE)
        assertEquals(Player.REPEAT_MODE_ONE, manager.currentPlayer.repeatMode)
        manager.setRepeatMode(Player.REPEAT_MODE_ALL)
        assertEquals(Player.REPEAT_MODE_OFF, manager.currentPlayer.repeatMode)
    }

    @Test
    fun prepareFromMediaIdLoadsTheSourceAndTracksLessonEnds() {
        val manager = MediaPlayerManager.getInstance(RuntimeEnvironment.getApplication(), logger)
        val tracks = listOf(track(1, "Audio"), track(1, "Review"), track(2, "Audio"))
        manager.musicSource = object : MusicSource {
            override suspend fun load() = true
            override fun whenReady(performAction: (Boolean) -> Unit) = true.also { performAction(true) }
            override fun iterator() = tracks.iterator()
        }
        assertFalse(manager.isPrepared)
        assertEquals(Player.STATE_IDLE, manager.playbackState)

        manager.Preparer().onPrepareFromMediaId(tracks[1].uri, false, null)

        assertTrue(manager.isPrepared)
        assertEquals(1, manager.currentPlayer.currentMediaItemIndex)
        assertEquals(3, manager.currentPlayer.mediaItemCount)
        manager.updateCurrentMediaItemIndex(1)
        assertTrue(manager.isLastTrackInTheLesson())
        assertFalse(manager.isLastTrack())
        manager.updateCurrentMediaItemIndex(0)
        assertFalse(manager.isLastTrackInTheLesson())

        manager.saveRecentTrackToStorage()
        assertEquals(tracks[0].uri, manager.loadRecentTrack()?.mediaId)

        manager.clear()
        assertFalse(manager.isPrepared)
        manager.release()
    }
}
