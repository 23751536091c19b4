package com.telnezo.jp.presentation.screens.lineByLine

import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.Session
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragment
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentArgs
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LineByLineTest {

    @After
    fun stop() = Session.stop()

    /** J13: the lesson's transcript, opened from the lesson, plays the tapped line's audio. */
    @Test
    fun transcriptLinePlaysItsAudio() {
        Session.signIn()
        val clips = Session.Clips()
        val args = LessonSliderFragmentArgs(1101, 101, false, false, "Saying Hello", "Introduction to Japanese", 1)
        val screen = Session.open(LessonSliderFragment::class.java, args.toBundle())
        Session.untilShown(screen, "Greet people politely.")
        Session.tap(screen, Session.app.getString(R.string.transcript))
        Session.until("the transcript") { Session.destination(screen) == R.id.lineByLineFragment }
        Session.untilShown(screen, "こんにちは、お元気ですか。")

        Session.tap(screen, "こんにちは、お元気ですか。")
        Session.until("the line's audio played") { clips.played(Session.mediaUrl(1101, "line-1.wav")) }
    }
}
