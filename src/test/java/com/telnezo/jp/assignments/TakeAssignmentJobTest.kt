package com.telnezo.jp.assignments

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.telnezo.jp.LessonOpener
import com.telnezo.jp.PathwayOpener
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.TutorJobsSession.app
import com.telnezo.jp.TutorJobsSession.launch
import com.telnezo.jp.TutorJobsSession.waitFor
import com.telnezo.jp.assignments.screens.ResultsFragment
import com.telnezo.jp.assignments.screens.questions.testing.TestingFragment
import com.telnezo.jp.assignments.screens.retake.RetakeFragment
import com.telnezo.jp.assignments.screens.submit.SubmitResultsFragment
import com.telnezo.jp.common_views.progress.arc_progress.AnimatedArcProgressBar
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.main.HomeScreens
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

    private lateinit var host: MainActivity

    /** Opens assignment [id] as a pathway or My Assignments card does and returns its screen. */
    private fun open(id: Int): AssignmentsActivity {
        var done: Exception? = null
        var succeeded = false
        AssignmentStarter.start(id, host, object : AssignmentStarter.Callback {
            override fun onProgress() {}
            override fun onError(e: Exception) { done = e }
            override fun onSuccess() { succeeded = true }
        }, LessonOpener(""), PathwayOpener())
        var next: Intent? = null
        waitFor("assignment $id to open", seen = { done }) { shadowOf(host).nextStartedActivity?.also { next = it } != null }
        assertEquals(AssignmentsActivity::class.java.name, next!!.component!!.className)
        waitFor("the starter's answer", seen = { done }) { succeeded }
        return launch(next!!)
    }

    /** Waits until the assignments screen shows [type] and returns it. */
    private fun <T : Fragment> shown(screen: AssignmentsActivity, type: Class<T>): T {
        fun current() = screen.supportFragmentManager.findFragmentById(R.id.main_content)?.childFragmentManager?.fragments?.firstOrNull()
        waitFor(type.simpleName, seen = { current() }) { type.isInstance(current()) && current()!!.view != null }
        AccountDriver.settle()
        return type.cast(current())!!
    }

    private fun waitForText(screen: AssignmentsActivity, text: String) =
        waitFor("\"$text\"", seen = { AccountDriver.texts() }) { AccountDriver.shown(text) }

    @Test
    fun answerSkipSubmitSeeThePointsAndRetake() {
        // Animations off, as on a test device: the question's audio bars would otherwise move for ever.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val account = TutorJobsSession.signIn()
        host = launch(MainActivity.intent(app, WordBankLabelsFragment::class.java))
        var screen = open(1501)
        waitForText(screen, "Greetings Check")
        val texts = AccountDriver.texts()
        assertTrue(texts.toString(), "2 questions" in texts)
        assertTrue(texts.toString(), "You can skip any of these questions" in texts)

        HomeScreens.click("Take assessment")
        shown(screen, TestingFragment::class.java)
        waitForText(screen, "How do you say hello?")
        AccountDriver.tap("こんにちは")
        HomeScreens.click("Next")
        waitForText(screen, "Which one means 'thank you'?")
        HomeScreens.click("Finish") // the second is left unanswered, which this assignment allows

        shown(screen, SubmitResultsFragment::class.java)
        HomeScreens.click("Submit")
        val results = shown(screen, ResultsFragment::class.java)
        waitForText(screen, "Greetings Check")
        assertEquals("graded", account.assignments.getValue(1501).status)
        assertEquals(mapOf(15011 to 1f, 15012 to 0f), account.assignments.getValue(1501).points)
        val arc = results.requireView().requireViewById<AnimatedArcProgressBar>(R.id.progress_bar)
        waitFor("the points drawn", seen = { arc.firstSectionCurrentValue }) { arc.firstSectionCurrentValue == 1f }
        assertEquals(2f, arc.max)
        assertEquals(1f, arc.thirdSectionCurrentValue) // the skipped question's point
        screen.finish()

        // Opened again, it shows its results, from which it is retaken.
        screen = open(1501)
        shown(screen, ResultsFragment::class.java)
        HomeScreens.click("Retake")
        shown(screen, RetakeFragment::class.java)
        HomeScreens.click("Retake")
        shown(screen, TestingFragment::class.java)
        waitForText(screen, "How do you say hello?")
        assertEquals(1, account.assignments.getValue(1501).retakes)
        assertEquals("new", account.assignments.getValue(1501).status)
    }
}
