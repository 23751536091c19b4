/*
 * Tests the MediaPlayerManager obtained from getInstance, given a logger that discards everything
 * and a MusicSource stub whose whenReady calls back at once. Between them, the tests cover how
 * repeat modes reach the player, preparation from a media id, lesson-boundary queries, saving the
 * recent track, and the metadata published to a media session. The last test swaps in
 * SystemSession and SystemController shadows, which share static queue and metadata fields, so a
 * controller reads back what the session was given.
 */
package com.telnezo.jp.services.media.audioservice

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import com.telnezo.jp.domain.models.library.path.lesson.content.SubtitleFile
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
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

    /**
     * Every method is a no-op, so the manager's logging has no effect in these tests.
     */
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
        // The manager keeps the requested value even when it is -1, but the player only ever gets
        // REPEAT_MODE_ONE; any other value, ALL included, reaches it as OFF.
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
        // load succeeds at once and whenReady runs the action synchronously with true, so
        // preparation goes ahead without waiting.
        manager.musicSource = object : MusicSource {
            override suspend fun load() = true
            override fun whenReady(performAction: (Boolean) -> Unit) = true.also { performAction(true) }
            override fun iterator() = tracks.iterator()
        }
        assertFalse(manager.isPrepared)
        assertEquals(Player.STATE_IDLE, manager.playbackState)

        // Prepares from the second track's uri with playWhenReady false, so the player is loaded
        // but not started.
        manager.Preparer().onPrepareFromMediaId(tracks[1].uri, false, null)

        assertTrue(manager.isPrepared)
        // The whole source is loaded, 3 items, with the requested track at index 1.
        assertEquals(1, manager.currentPlayer.currentMediaItemIndex)
        assertEquals(3, manager.currentPlayer.mediaItemCount)
        // Index 1 is lesson 1's Review and index 2 belongs to lesson 2, so it ends its lesson
        // without being the last track; index 0 is followed by Review of the same lesson, so it
        // does not.
        manager.updateCurrentMediaItemIndex(1)
        assertTrue(manager.isLastTrackInTheLesson())
        assertFalse(manager.isLastTrack())
        manager.updateCurrentMediaItemIndex(0)
        assertFalse(manager.isLastTrackInTheLesson())

        // The index set just before, 0, is what gets saved, so the saved media id is the first
        // track's uri.
        manager.saveRecentTrackToStorage()
        assertEquals(tracks[0].uri, manager.loadRecentTrack()?.mediaId)

        // clear drops the prepared state; release is called last, after the manager is no longer
        // used.
        manager.clear()
        assertFalse(manager.isPrepared)
        manager.release()
    }

    /** The system's part, which Robolectric leaves out: what the session publishes, its controllers read. */
    @Implements(MediaSession::class)
    class SystemSession : ShadowMediaSession() {
        /**
         * Stored in companion fields, so the values outlive the session instance and stay until
         * overwritten.
         */
        @Implementation fun setQueue(items: List<MediaSession.QueueItem>?) { queue = items }
        @Implementation fun setMetadata(data: MediaMetadata?) { metadata = data }
        companion object { var queue: List<MediaSession.QueueItem>? = null; var metadata: MediaMetadata? = null }
    }

    @Implements(MediaController::class)
    class SystemController : ShadowMediaController() {
        /**
         * Answers from the fields SystemSession wrote, standing in for the system passing session
         * state to controllers.
         */
        @Implementation fun getQueue() = SystemSession.queue
        @Implementation public override fun getMetadata() = SystemSession.metadata
    }

    /**
     * These shadows apply to this test only.
     */
    @Test
    @Config(shadows = [SystemSession::class, SystemController::class])
    fun sessionMetadataSaysTheTrackHasSubtitles() {
        val app = RuntimeEnvironment.getApplication()
        val manager = MediaPlayerManager.getInstance(app, logger)
        val session = MediaSessionCompat(app, "test")
        // The session must be connected before preparing so that the manager publishes the track's
        // metadata to it.
        manager.setMediaConnector(session)
        // The same kind of track as track() builds, plus one English subtitle file as the extra
        // last argument.
        val track = ILLMediaTrack("L1", "Audio", true, "file:///l1.mp3", 1, 1, 7, "Path", null, false, arrayListOf(SubtitleFile("en", "file:///l1.vtt")))
        manager.musicSource = object : MusicSource {
            override suspend fun load() = true
            override fun whenReady(performAction: (Boolean) -> Unit) = true.also { performAction(true) }
            override fun iterator() = listOf(track).iterator()
        }
        manager.Preparer().onPrepareFromMediaId(track.uri, false, null)
        // Runs the work posted to the main looper, which includes the metadata update, before the
        // controller is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The flag is published as the string "true", not as a boolean.
        assertEquals("true", session.controller.metadata?.getString("com.telnezo.jp.services.media.METADATA_HAS_SUBTITLES"))
        manager.release()
    }
}
