/*
 * Takes assignments end to end through the real screens against the local stub server, starting
 * from a signed-in account, a MainActivity as host and AssignmentStarter.start as the entry. open
 * waits for the starter to fire the AssignmentsActivity intent and report success, then launches
 * that intent. shown polls the screen's nested fragment until the wanted step is on view. The
 * tests tap by visible text and check both the screen and the account's assignment record on the
 * server. host must be set before open is called, and TutorJobsSession.stop closes the launched
 * screens afterwards.
 */
package com.telnezo.jp.assignments

import android.Manifest
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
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
import com.telnezo.jp.presentation.screens.User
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
import org.robolectric.annotation.GraphicsMode

/** An assignment opened as the pathway and My Assignments open it (AssignmentStarter.start). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class TakeAssignmentJobTest {

    @After
    fun stop() = TutorJobsSession.stop()

    /**
     * Each test sets this before open, which hands it to AssignmentStarter as the activity that
     * starts the assignment screen.
     */
    private lateinit var host: MainActivity

    /** Opens assignment [id] as a pathway or My Assignments card does and returns its screen. */
    private fun open(id: Int): AssignmentsActivity {
        // Holds the starter's error so that a timeout message can show it through seen.
        var done: Exception? = null
        var succeeded = false
        AssignmentStarter.start(id, host, object : AssignmentStarter.Callback {
            override fun onProgress() {}
            override fun onError(e: Exception) { done = e }
            override fun onSuccess() { succeeded = true }
        }, LessonOpener(""), PathwayOpener())
        var next: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in next at the
        // moment it is seen.
        waitFor("assignment $id to open", seen = { done }) { shadowOf(host).nextStartedActivity?.also { next = it } != null }
        assertEquals(AssignmentsActivity::class.java.name, next!!.component!!.className)
        // The intent can come before onSuccess, so success is awaited on its own before the screen
        // is launched.
        waitFor("the starter's answer", seen = { done }) { succeeded }
        return launch(next!!)
    }

    /** Waits until the assignments screen shows [type] and returns it. */
    private fun <T : Fragment> shown(screen: AssignmentsActivity, type: Class<T>): T {
        // The step on view is the first child fragment of the fragment in main_content, so the
        // lookup goes one level down.
        fun current() = screen.supportFragmentManager.findFragmentById(R.id.main_content)?.childFragmentManager?.fragments?.firstOrNull()
        // The wait also covers the view, because the fragment can be in the manager before it has
        // created its view.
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
        User.look()

        User.tap("Take assessment")
        shown(screen, TestingFragment::class.java)
        waitForText("How do you say hello?")
        User.tap("こんにちは")
        User.look()
        User.tap("Next")
        waitForText("Which one means 'thank you'?")
        User.tap("Finish") // the second is left unanswered, which this assignment allows

        shown(screen, SubmitResultsFragment::class.java)
        User.look()
        User.tap("Submit")
        val results = shown(screen, ResultsFragment::class.java)
        waitForText("Greetings Check")
        assertEquals("graded", account.assignments.getValue(1501).status)
        // Points are kept per question id: the answered 15011 earned 1 and the skipped 15012
        // earned 0.
        assertEquals(mapOf(15011 to 1f, 15012 to 0f), account.assignments.getValue(1501).points)
        val arc = results.requireView().requireViewById<AnimatedArcProgressBar>(R.id.progress_bar)
        // The arc animates towards its value, so the test polls for the final 1 instead of reading
        // it at once.
        waitFor("the points drawn", seen = { arc.firstSectionCurrentValue }) { arc.firstSectionCurrentValue == 1f }
        assertEquals(2f, arc.max)
        assertEquals(1f, arc.thirdSectionCurrentValue) // the skipped question's point
        User.look()
        // Its detailed results mark the chosen option right, and the skipped question's right option.
        User.tap("View results")
        // The detail fragment's state is read directly to get each question's list of option
        // statuses.
        val detail = shown(screen, DetailResultsFragment::class.java).viewModel.state.value as TestingState
        assertEquals(listOf(listOf(CORRECT, NONE, NONE), listOf(NONE, CORRECT, NONE)), detail.questions.map { it.optionsStates })
        User.look()
        User.tap("Close")
        // Close finishes the whole assignment screen rather than going back a step.
        assertTrue(screen.isFinishing)

        // Opened again, it shows its results, from which it is retaken.
        screen = open(1501)
        // A graded assignment reopens on its results rather than on its start page.
        shown(screen, ResultsFragment::class.java)
        User.tap("Retake")
        shown(screen, RetakeFragment::class.java)
        User.look()
        User.tap("Retake")
        shown(screen, TestingFragment::class.java)
        waitForText("How do you say hello?")
        // Starting the retake counts one retake on the server and sets the status back to new.
        assertEquals(1, account.assignments.getValue(1501).retakes)
        assertEquals("new", account.assignments.getValue(1501).status)
    }

    @Test
    fun aHandGradedAudioAnswerIsUploadedAndWaitsForTheTutorsGrade() {
        val account = TutorJobsSession.signIn()
        // Granting RECORD_AUDIO up front lets the recorder start; the last test leaves it
        // ungranted on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        host = launch(MainActivity.intent(app, WordBankLabelsFragment::class.java))
        var screen = open(1502)
        waitForText("Speak About Food")
        User.look()
        User.tap("Take assessment")
        val testing = shown(screen, TestingFragment::class.java).viewModel
        waitForText("Say 'I eat sushi'.")
        User.look()
        User.tap("scored icon") // the recorder box's microphone (its title reads as the description above it)
        // The microphone: the recorder's file fills while it records.
        val recording = (testing.state.value as TestingState).getRecordedAudio(0)!!
        // 2048 bytes in a repeating 0 to 250 pattern, so a truncated or reordered upload would not
        // match.
        val sound = ByteArray(2048) { (it % 251).toByte() }
        recording.writeBytes(sound)
        User.look()
        User.tap("Stop recording")
        waitForText("Listen to your answer")
        User.look()
        User.tap("Next")

        waitForText("Describe your favourite food.")
        User.look()
        // The essay card under its description shows no text of its own (first-commit code): the empty card.
        User.tap { it.config.getOrNull(SemanticsProperties.IsTraversalGroup) == true && it.children.isEmpty() }
        shown(screen, TestingDetailFragment::class.java)
        AccountDriver.type(0, "I like sushi because it is fresh.")
        User.look()
        User.tap("Save")
        shown(screen, TestingFragment::class.java)
        User.tap("Next")

        waitForText("Write 'thank you' in romaji.")
        AccountDriver.type(0, "arigatou")
        User.look()
        User.tap("Finish")
        shown(screen, SubmitResultsFragment::class.java)
        User.tap("Submit")
        shown(screen, GradingFragment::class.java)
        waitForText("Waiting for grading")
        User.look()
        val taken = account.assignments.getValue(1502)
        // With hand-graded questions the submission stays ready rather than graded.
        assertEquals("ready", taken.status)
        assertEquals("I like sushi because it is fresh.", taken.answers[15022])
        // The audio answer is stored as a URL to the uploaded file, which is read back and
        // compared with the bytes written above.
        assertArrayEquals(sound, URL(taken.answers.getValue(15021)).readBytes())
        User.tap("Close")
        assertTrue(screen.isFinishing)

        // The grade is set directly on the server state: 4 and 5 points for the two hand-graded
        // questions, plus a comment.
        TutorJobsSession.server.state().tutorGrade(TutorJobsSession.EMAIL, 1502, mapOf(15021 to 4f, 15022 to 5f), "Well done")
        screen = open(1502)
        val results = shown(screen, ResultsFragment::class.java) // graded now, it opens on its results
        val arc = results.requireView().requireViewById<AnimatedArcProgressBar>(R.id.progress_bar)
        waitFor("the points drawn", seen = { arc.firstSectionCurrentValue }) { arc.firstSectionCurrentValue > 9.99f } // 4 + 5 from the tutor, 1 for the short answer
        // 11 is the maximum for all three questions together.
        assertEquals(11f, arc.max)
        User.look()
    }

    @Test
    fun aStudentWhoDeniesTheMicrophoneCanStillGoToTheNextQuestion() {
        TutorJobsSession.signIn() // the microphone is not granted, and the request for it gets no answer
        host = launch(MainActivity.intent(app, WordBankLabelsFragment::class.java))
        val screen = open(1502)
        waitForText("Speak About Food")
        User.tap("Take assessment")
        shown(screen, TestingFragment::class.java)
        waitForText("Say 'I eat sushi'.")
        User.tap("scored icon") // the recorder box asks for the microphone again instead of recording
        // Next still moves on even though nothing was recorded.
        User.tap("Next")
        waitForText("Describe your favourite food.")
    }
}
