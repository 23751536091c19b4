package com.telnezo.jp.assignments

import android.content.Intent
import com.telnezo.jp.LessonOpener
import com.telnezo.jp.PathwayOpener
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.TutorJobsSession.app
import com.telnezo.jp.TutorJobsSession.launch
import com.telnezo.jp.TutorJobsSession.waitFor
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.wordbank.labels.WordBankLabelsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J19: an assignment opened as the pathway and My Assignments open it (AssignmentStarter.start). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TakeAssignmentJobTest {

    @After
    fun stop() = TutorJobsSession.stop()

    @Test
    fun theIntroShowsTheAssignmentWithItsCountOfQuestions() {
        TutorJobsSession.signIn()
        val main = launch<MainActivity>(MainActivity.intent(app, WordBankLabelsFragment::class.java))
        var done: Exception? = null
        var succeeded = false
        AssignmentStarter.start(1501, main, object : AssignmentStarter.Callback {
            override fun onProgress() {}
            override fun onError(e: Exception) { done = e }
            override fun onSuccess() { succeeded = true }
        }, LessonOpener(""), PathwayOpener())
        var next: Intent? = null
        waitFor("the assignment to open", seen = { done }) { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        assertEquals(AssignmentsActivity::class.java.name, next!!.component!!.className)
        val screen = launch<AssignmentsActivity>(next!!)
        waitFor("the intro", seen = { TutorJobsSession.texts(screen) }) { "Greetings Check" in TutorJobsSession.texts(screen) }
        val texts = TutorJobsSession.texts(screen)
        assertTrue(succeeded)
        assertTrue(texts.toString(), "2 questions" in texts)
        assertTrue(texts.toString(), "You can skip any of these questions" in texts)
        assertTrue(texts.toString(), "Take assessment" in texts)
    }
}
