package com.telnezo.jp.presentation.screens.mediaplayer

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.media.MediaBrowserServiceCompat
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragment
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentArgs
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.services.media.audioservice.MediaPlayerService
import com.telnezo.jp.services.media.audioservice.MediaRepository
import com.telnezo.jp.services.media.audioservice.NOW_PLAYING_NOTIFICATION_ID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J21: a lesson's audio played through the media service: the mini player shows the track, the
 * notification carries the controls, the full player changes the speed. (Robolectric plays no sound:
 * the test looks at what the app's own classes do.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class PlaybackJobTest {
    @Before fun signIn() {
        AccountDriver.startServer()
        AccountDriver.signedIn()
        // As a device does, the media browser's binding reaches the app's own media service.
        val app = AccountDriver.app
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaPlayerService::class.java),
            Robolectric.setupService(MediaPlayerService::class.java).onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
    }

    @After fun stop() = HomeScreens.close()

    @Test
    fun lessonAudioInTheMiniAndFullPlayer() {
        val args = LessonSliderFragmentArgs(1101, 101, false, false, "Saying Hello", "Introduction to Japanese", 1)
        val main = HomeScreens.open(LessonSliderFragment::class.java, args.toBundle())
        until("the lesson's audio") { shown("Lesson Audio") }
        AccountDriver.tap("Lesson Audio")

        val manager = AccountDriver.app.component.mediaPlayerManager
        until("the service's playlist") { manager.currentPlayer.mediaItemCount == MediaRepository.count() && manager.isPrepared }
        assertEquals(listOf("Lesson Audio", "Lesson Review", "Lesson Dialogue"), MediaRepository.map { it.audioName })
        until("the mini player's track") { shown("1. Saying Hello") }

        val notifications = shadowOf(AccountDriver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        until("the player's notification") { notifications.allNotifications.any { it.extras.getString("android.title") == "1. Saying Hello" } }
        val notification = notifications.getNotification(NOW_PLAYING_NOTIFICATION_ID)
        assertTrue(notification.actions.map { it.title.toString() }.containsAll(listOf("Previous", "Next")))

        HomeScreens.tapCompose("1. Saying Hello")
        val full = Robolectric.buildActivity(FullscreenPlayer::class.java, AccountDriver.next(main)).setup().get()
        AccountDriver.settle()
        until("the full player") { shown("Go to lesson") && shown("1x") }
        AccountDriver.tap("1x")
        (AccountDriver.dialog() as AlertDialog).listView.performItemClick(null, 4, 4)
        until("the player at 1.5x") { manager.currentPlayer.playbackParameters.speed == 1.5f && shown("1.5x") }
        full.finish()
    }
}
