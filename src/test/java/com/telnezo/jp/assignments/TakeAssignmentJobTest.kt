package com.telnezo.jp.assignments

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.telnezo.jp.assignments.screens.grading.GradingFragment
import java.net.URL
import com.telnezo.jp.assignments.screens.questions.testing.TestingState
import com.telnezo.jp.assignments.screens.questions.results.DetailResultsFragment
import com.telnezo.jp.assignments.views.OptionView.Status.CORRECT
import com.telnezo.jp.assignments.views.OptionView.Status.NONE
import com.telnezo.jp.assignments.screens.questions.testing_detail.TestingDetailFragment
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
import org.junit.Assert.assertArrayEquals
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

    private fun waitForText(text: String) =
        waitFor("\"$text\"", seen = { AccountDriver.texts() }) { AccountDriver.shown(text) }

    @Test
    fun answerSkipSubmitSeeThePointsAndRetake() {
        val account = TutorJobsSession.signIn()
        host = launch(MainActivity.intent(app, WordBankLabelsFragment::class.java))
        var screen = open(1501)
        waitForText("Greetings Check")
        val texts = AccountDriver.texts()
        assertTrue(texts.toString(), "2 questions" in texts)
        assertTrue(texts.toString(), "You can skip any of these questions" in texts)

        HomeScreens.click("Take assessment")
        shown(screen, TestingFragment::class.java)
        waitForText("How do you say hello?")
        AccountDriver.tap("こんにちは")
        HomeScreens.click("Next")
        waitForText("Which one means 'thank you'?")
        HomeScreens.click("Finish") // the second is left unanswered, which this assignment allows

        shown(screen, SubmitResultsFragment::class.java)
        HomeScreens.click("Submit")
        val results = shown(screen, ResultsFragment::class.java)
        waitForText("Greetings Check")
        assertEquals("graded", account.assignments.getValue(1501).status)
        assertEquals(mapOf(15011 to 1f, 15012 to 0f), account.assignments.getValue(1501).points)
        val arc = results.requireView().requireViewById<AnimatedArcProgressBar>(R.id.progress_bar)
        waitFor("the points drawn", seen = { arc.firstSectionCurrentValue }) { arc.firstSectionCurrentValue == 1f }
        assertEquals(2f, arc.max)
        assertEquals(1f, arc.thirdSectionCurrentValue) // the skipped question's point
        // Its detailed results mark the chosen option right, and the skipped question's right option.
        HomeScreens.click("View results")
        val detail = shown(screen, DetailResultsFragment::class.java).viewModel.state.value as TestingState
        assertEquals(listOf(listOf(CORRECT, NONE, NONE), listOf(NONE, CORRECT, NONE)), detail.questions.map { it.optionsStates })
        screen.finish()

        // Opened again, it shows its results, from which it is retaken.
        screen = open(1501)
        shown(screen, ResultsFragment::class.java)
        HomeScreens.click("Retake")
        shown(screen, RetakeFragment::class.java)
        HomeScreens.click("Retake")
        shown(screen, TestingFragment::class.java)
        waitForText("How do you say hello?")
        assertEquals(1, account.assignments.getValue(1501).retakes)
        assertEquals("new", account.assignments.getValue(1501).status)
    }

    /** A finger [below] px under the Compose text [text] (for a card that shows no text of its own). */
    private fun tapUnder(text: String, below: Float) {
        val (root, node) = AccountDriver.views().filterIsInstance<ViewRootForTest>().filter { it.view.isShown }
            .flatMap { r -> r.semanticsOwner.getAllSemanticsNodes(false).map { r to it } }
            .first { (_, n) -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val x = node.boundsInRoot.center.x
        val y = node.boundsInRoot.bottom + below
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
            AccountDriver.settle()
        }
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ")

    /** Presses the shown clickable that [which] picks, as a screen reader presses it. */
    private fun press(which: (SemanticsNode) -> Boolean) {
        AccountDriver.views().filterIsInstance<ViewRootForTest>().filter { it.view.isShown }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { SemanticsActions.OnClick in it.config && which(it) }
            .config[SemanticsActions.OnClick].action!!()
        AccountDriver.settle()
    }

    @Test
    fun aHandGradedAudioAnswerIsUploadedAndWaitsForTheTutorsGrade() {
        val account = TutorJobsSession.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        host = launch(MainActivity.intent(app, WordBankLabelsFragment::class.java))
        var screen = open(1502)
        waitForText("Speak About Food")
        HomeScreens.click("Take assessment")
        val testing = shown(screen, TestingFragment::class.java).viewModel
        waitForText("Say 'I eat sushi'.")
        press { it.text() == "Record your answer" } // the recorder box, not the description above it
        // The microphone: the recorder's file fills while it records.
        val recording = (testing.state.value as TestingState).getRecordedAudio(0)!!
        val sound = ByteArray(2048) { (it % 251).toByte() }
        recording.writeBytes(sound)
        press { it.text().startsWith("Stop recording") }
        waitForText("Listen to your answer")
        HomeScreens.click("Next")

        waitForText("Describe your favourite food.")
        tapUnder("A few sentences", 100f) // the essay card opens its editor
        shown(screen, TestingDetailFragment::class.java)
        AccountDriver.type(0, "I like sushi because it is fresh.")
        press { it.text().isEmpty() && it.config.getOrNull(SemanticsProperties.Role) == Role.Button } // its save button shows no text
        shown(screen, TestingFragment::class.java)
        HomeScreens.click("Next")

        waitForText("Write 'thank you' in romaji.")
        AccountDriver.type(0, "arigatou")
        HomeScreens.click("Finish")
        shown(screen, SubmitResultsFragment::class.java)
        HomeScreens.click("Submit")
        shown(screen, GradingFragment::class.java)
        waitForText("Waiting for grading")
        val taken = account.assignments.getValue(1502)
        assertEquals("ready", taken.status)
        assertEquals("I like sushi because it is fresh.", taken.answers[15022])
        assertArrayEquals(sound, URL(taken.answers.getValue(15021)).readBytes())
        screen.finish()

        TutorJobsSession.server.state().tutorGrade(TutorJobsSession.EMAIL, 1502, mapOf(15021 to 4f, 15022 to 5f), "Well done")
        screen = open(1502)
        val results = shown(screen, ResultsFragment::class.java) // graded now, it opens on its results
        val arc = results.requireView().requireViewById<AnimatedArcProgressBar>(R.id.progress_bar)
        waitFor("the points drawn", seen = { arc.firstSectionCurrentValue }) { arc.firstSectionCurrentValue > 9.99f } // 4 + 5 from the tutor, 1 for the short answer
        assertEquals(11f, arc.max)
    }
}
