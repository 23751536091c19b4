package com.telnezo.jp.presentation.screens.newest

import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.Session
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NewestLessonsTest {

    @After
    fun stop() = Session.stop()

    /** J10: the newest lessons, newest first; a tap opens that lesson. */
    @Test
    fun newestLessonsAreListedAndOpen() {
        Session.signIn()
        val screen = Session.open(NewestFragment::class.java)
        Session.untilShown(screen, "Saying Hello")
        val texts = Session.texts(screen)
        assertTrue(texts.toString(), texts.indexOfFirst { "Ordering Food" in it } < texts.indexOfFirst { "Saying Hello" in it })

        Session.tap(screen, "Thank You")
        Session.until("the lesson opened") { Session.destination(screen) == R.id.lessonSliderFragment }
        assertEquals(1102, LessonSliderFragmentArgs.fromBundle(Session.shown(screen).requireArguments()).lessonId)
    }
}
