package com.telnezo.jp.presentation.screens.mediaplayer

import android.app.NotificationManager
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.Session
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragment
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentArgs
import com.telnezo.jp.services.media.audioservice.MediaRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PlaybackTest {

    @After
    fun stop() = Session.stop()

    /** J21: autoplay on; a video lesson plays through the media service with its notification, in the mini and the full player. */
    @Test
    fun videoLessonPlaysInMiniAndFullPlayerWithNotification() {
        Session.signIn(plan = "basic")
        Session.startMediaService()
        val args = LessonSliderFragmentArgs(1103, 101, false, false, "Where Is the Station?", "Introduction to Japanese", 3)
        val screen = Session.open(LessonSliderFragment::class.java, args.toBundle())
        Session.untilShown(screen, "Ask for directions.")

        Session.tap(screen, Session.app.getString(R.string.autoplay))
        assertTrue(Session.app.component.preferences.isAutoPlay())
        assertEquals(0, Session.app.component.mediaPlayerManager.repeatMode)

        Session.tap(screen, Session.app.getString(R.string.play))
        Session.until("the full player opened for the video") {
            shadowOf(screen).peekNextStartedActivity()?.component?.className == FullscreenPlayer::class.java.name
        }
        Session.untilShown(screen, "3. Where Is the Station?")
        // A video lesson queues its video first, then its audios as audio, review, dialogue (the server lists audio, dialogue, review).
        assertEquals(listOf("video", "Lesson audio", "Lesson Review", "Lesson Dialogue"),
            MediaRepository.data.filter { it.lessonId == 1103 }.map { it.audioName })
        val notifications = shadowOf(Session.app.getSystemService(NotificationManager::class.java))
        Session.until("the playback notification") { notifications.allNotifications.isNotEmpty() }

        val full = Robolectric.buildActivity(FullscreenPlayer::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        Session.untilShown(full, "Where Is the Station?")
    }
}
