/*
 * Two tests of video playback against the local test server, each signed in through
 * TutorJobsSession. The first seeds a tutor message in the chat's video markup and opens the chat
 * activity. It taps the play button of the one ChatVideoView and checks that the recorded intent
 * names VideoActivity and carries the URL. It then launches that intent itself, checks the
 * player's media item and taps Close. The second drives VideoPlayerManager directly through init,
 * reset and init again on one PlayerView, and waits until the player reports playing.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.telnezo.jp.R
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.TutorJobsSession.EMAIL
import com.telnezo.jp.TutorJobsSession.app
import com.telnezo.jp.TutorJobsSession.waitFor
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.VideoActivity
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.ChatVideoView
import com.telnezo.jp.services.media.VideoPlayerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A video the tutor sent, opened from the tutor chat in the video screen, which its close button closes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoScreenJobTest {

    /**
     * Runs after each test, passed or failed, so the session and server opened by signIn don't
     * carry into the next test.
     */
    @After
    fun stop() = TutorJobsSession.stop()

    @Test
    fun tutorsVideoPlaysInTheVideoScreenWhichClosesOnClose() {
        TutorJobsSession.signIn()
        val url = "http://127.0.0.1:8765/media/japanese/lesson/1101/video.wav"
        // The bracketed video markup is what the chat turns into a video message; the URL inside
        // it is the one the play tap must hand on.
        TutorJobsSession.server.state().tutorMessage(EMAIL, "[video original=$url]")
        val chat = TutorJobsSession.launch<MyTeacherActivity>(Intent(app, MyTeacherActivity::class.java))
        // Re-evaluated on each call, so waitFor sees rows added after the fragment loads; a
        // missing fragment or view gives an empty list, not null.
        fun videos() = chat.supportFragmentManager.findFragmentById(R.id.container)?.view?.let { User.all(it) }.orEmpty().filterIsInstance<ChatVideoView>()
        waitFor("the video message in the chat") { videos().isNotEmpty() }

        User.look()
        // The message's play button, tapped as a user does.
        User.tap(videos().single().requireViewById<View>(R.id.play))
        // Robolectric records a started activity instead of starting it; nextStartedActivity takes
        // that recorded intent off the queue.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, started.component!!.className)
        assertEquals(url, started.getStringExtra(VideoActivity.INTENT_URI))

        // The recorded intent is launched by hand, so VideoActivity receives exactly the extras
        // the chat sent.
        val screen = TutorJobsSession.launch<VideoActivity>(started)
        val player = screen.requireViewById<PlayerView>(R.id.playerView).player as ExoPlayer
        // Both sides are Uri objects, so the check compares the player's Uri with the parsed form
        // of the same string.
        assertEquals(Uri.parse(url), player.currentMediaItem!!.localConfiguration!!.uri)
        User.look()
        User.tap("Close")
        assertTrue(screen.isFinishing)
    }

    /** The video screen's player, reset and then given a video again, plays it. */
    @Test
    fun videoPlayerResetPlaysTheNextVideo() {
        TutorJobsSession.signIn()
        val url = Uri.parse("http://127.0.0.1:8765/media/japanese/lesson/1101/video.wav")
        val view = PlayerView(app)
        val manager = VideoPlayerManager(app)
        manager.init(view, url)
        // reset comes between two init calls on the same view, so the test passes only if init
        // after reset gives a player that plays.
        manager.reset()
        manager.init(view, url)
        // seen reports the playback state on each check, so a timeout shows the state the player
        // stopped in.
        waitFor("the video playing", seen = { view.player?.playbackState }) { view.player!!.isPlaying }
        // Frees the player that init created, so it does not outlive the test.
        manager.release()
    }
}
