package com.telnezo.jp.presentation.screens.lesson

import androidx.viewpager2.widget.ViewPager2
import com.obvefen.obvefen101.R
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.presentation.screens.AccountDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12: a lesson opened from the library as LessonOpener opens it; swiping moves to the next lesson. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LessonJobTest {

    @After
    fun stop() = TutorJobsSession.stop()

    @Test
    fun lessonShowsItsUnitsAndSwipingOpensTheNextLesson() {
        val (_, main) = LessonScreens.openLesson(1101, "Saying Hello")
        listOf("Lesson 1", "Greet people politely.", "Play", "Lesson Audio", "Review", "Dialogue", "Mark completed",
            "Transcript", "Vocabulary", "Lesson notes", "Introduction to Japanese")
            .forEach { assertTrue("$it shown", AccountDriver.shown(it)) }

        val pager = main.requireViewById<ViewPager2>(R.id.pager)
        // The pathway's other lessons join the pager when their list has loaded.
        TutorJobsSession.waitFor("the pathway's next lesson in the pager") { (pager.adapter?.itemCount ?: 0) > 1 }
        pager.currentItem = pager.currentItem + 1
        TutorJobsSession.waitFor("the next lesson", 30, { AccountDriver.texts() }) {
            AccountDriver.shown("Thank You") && AccountDriver.shown("Show your thanks.") && AccountDriver.shown("Lesson 2")
        }
    }
}
