package com.telnezo.jp.presentation.screens.mediaplayer

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsProperties
import android.media.AudioTrack
import android.media.MediaMetadata
import android.media.session.MediaController
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.media.MediaBrowserServiceCompat
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.lesson.LessonScreens
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.services.media.audioservice.MediaPlayerService
import com.telnezo.jp.services.media.audioservice.MediaRepository
import com.telnezo.jp.services.media.audioservice.NOW_PLAYING_NOTIFICATION_ID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * A lesson's audio played through the media service: the mini player shows the track, the
 * notification carries the controls, the full player changes the speed. (Robolectric plays no sound:
 * the test looks at what the app's own classes do.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [PlaybackJobTest.Speaker::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaybackJobTest {
    @Before fun signIn() {
        AccountDriver.startServer()
        AccountDriver.signedIn()
        // As a device does, the media browser's binding reaches the app's own media service.
        val app = AccountDriver.app
        service = Robolectric.setupService(MediaPlayerService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaPlayerService::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
    }

    private lateinit var service: MediaPlayerService

    private fun Any.field(name: String): Any = generateSequence<Class<*>>(javaClass) { it.superclass }
        .flatMap { it.declaredFields.asSequence() }.first { it.name == name }.apply { isAccessible = true }.get(this)

    /**
     * The system's part, which Robolectric's session stand-in leaves out: the session's metadata
     * reaches the controllers, the app's (the mini player's) and the service's notification's.
     * (Its playback state reaches them through the session itself.)
     */
    private fun relay(metadata: MediaMetadataCompat) {
        val notificationController = service.field("notificationManager").field("notificationManager")
            .field("mediaDescriptionAdapter").field("controller") as MediaControllerCompat
        shadowOf(notificationController.mediaController as MediaController).setMetadata(metadata.mediaMetadata as MediaMetadata)
        val appController = AccountDriver.app.component.provideMediaServiceConnection().field("mediaController") as MediaControllerCompat
        shadowOf(appController.mediaController as MediaController).executeOnMetadataChanged(metadata.mediaMetadata as MediaMetadata)
    }

    /**
     * A device's speaker: it plays what the player writes at its sample rate as the clock runs, so a
     * track lasts as long as it is. (Robolectric's takes each frame as played the moment it is written:
     * a track would end, and leave the mini player, before the user could see it.)
     */
    @Implements(AudioTrack::class)
    class Speaker : ShadowAudioTrack() {
        @RealObject private lateinit var track: AudioTrack
        private var played = 0L
        private var at = 0L

        @Implementation override fun play() = super.play().also { at = SystemClock.uptimeMillis() }

        @Implementation override fun getPlaybackHeadPosition(): Int {
            val now = SystemClock.uptimeMillis()
            if (track.playState == AudioTrack.PLAYSTATE_PLAYING) played += (now - at) * track.sampleRate / 1000
            at = now
            played = minOf(played, super.getPlaybackHeadPosition().toLong())
            return played.toInt()
        }
    }

    @After fun stop() = HomeScreens.close()

    @Test
    fun lessonAudioInTheMiniAndFullPlayer() {
        val main = LessonScreens.openSayingHello()
        until("the lesson's audio") { shown("Lesson Audio") }
        // Autoplay is on at first: a track leads to the autoplay settings, where the learner turns it off.
        User.tap("Lesson Audio")
        until("the autoplay settings") { shown("Play Next Lesson") }
        User.look()
        // The first switch, beside "Autoplay" (the screen's switches have no text of their own).
        User.tap { SemanticsProperties.ToggleableState in it.config }
        assertFalse(AccountDriver.app.component.preferences.isAutoPlay())
        main.onBackPressedDispatcher.onBackPressed()
        until("the lesson again") { shown("Lesson Audio") }
        User.tap("Lesson Audio")

        // The lesson hands its tracks to the player's repository and asks the media session to play.
        val url = LessonScreens.mediaUrl(1101, "audio.wav")
        until("the lesson's playlist") { MediaRepository.any { it.uri == url } }
        assertEquals(listOf("Lesson audio", "Lesson Review", "Lesson Dialogue"), MediaRepository.map { it.audioName })
        // Robolectric has no system session service: the test relays the controller's command to the
        // service's session, and the session's metadata back to the controllers, as the system does.
        val manager = AccountDriver.app.component.mediaPlayerManager
        manager.Preparer().onPrepareFromMediaId(url, true, null)
        assertEquals(3, manager.currentPlayer.mediaItemCount)
        assertEquals(0, manager.currentPlayer.currentMediaItemIndex)
        relay(MediaRepository.first { it.uri == url }.toMediaMetadataCompat())

        // The service's notification carries the player's controls.
        val notifications = shadowOf(AccountDriver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        until("the player's notification") { notifications.getNotification(NOW_PLAYING_NOTIFICATION_ID) != null }
        val actions = notifications.getNotification(NOW_PLAYING_NOTIFICATION_ID).actions.map { it.title.toString() }
        assertTrue(actions.toString(), actions.containsAll(listOf("Previous", "Pause", "Next")))

        until("the mini player's track") { shown("1. Saying Hello") && shown("Lesson audio") }
        // MarqueeText keeps the measured-only copy of a title that fits in the semantics tree, over the shown one.
        User.look("1. Saying Hello")
        User.tap("open full player")
        val full = Robolectric.buildActivity(FullscreenPlayer::class.java, AccountDriver.next(main)).setup().get()
        AccountDriver.settle()
        until("the full player") { shown("Go to lesson") && shown("1x") }
        User.look()
        User.tap("1x")
        User.look()
        User.tap("1.25x")
        until("the player at 1.25x") { manager.currentPlayer.playbackParameters.speed == 1.25f && shown("1.25x") }
        full.finish()
    }
}
