package com.telnezo.jp.presentation.screens.lesson

import androidx.viewpager2.widget.ViewPager2
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.PdfViewActivity
import com.telnezo.jp.presentation.screens.Session
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragment
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LessonStudyTest {

    @After
    fun stop() = Session.stop()

    /** J12: the lesson plays its audio, is marked complete on the server, opens its PDF notes, and a swipe shows the next lesson. */
    @Test
    fun lessonPlaysCompletesOpensNotesAndSwipes() {
        val account = Session.signIn()
        Session.startMediaService()
        val args = LessonSliderFragmentArgs(1101, 101, false, false, "Saying Hello", "Introduction to Japanese", 1)
        val screen = Session.open(LessonSliderFragment::class.java, args.toBundle())
        Session.untilShown(screen, "Greet people politely.")

        Session.tap(screen, Session.app.getString(R.string.play))
        val player = Session.app.component.mediaPlayerManager.currentPlayer
        Session.until("the lesson audio playing") {
            player.playWhenReady && player.currentMediaItem?.mediaId == Session.mediaUrl(1101, "audio.wav")
        }

        Session.tap(screen, Session.app.getString(R.string.mark_completed))
        Session.until("completion saved") { account.completed.containsKey(1101) }

        Session.tap(screen, Session.app.getString(R.string.lesson_notes))
        Session.until("the notes opened") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(PdfViewActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        Session.views<ViewPager2>(screen.window.decorView).first().currentItem = 1
        Session.untilShown(screen, "Show your thanks.")
    }
}
