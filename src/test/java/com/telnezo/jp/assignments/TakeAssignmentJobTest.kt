package com.telnezo.jp.assignments

import android.content.Intent
import androidx.fragment.app.Fragment
import android.view.View
import com.telnezo.jp.LessonOpener
import com.telnezo.jp.PathwayOpener
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.TutorJobsSession.EMAIL
import com.telnezo.jp.TutorJobsSession.app
import com.telnezo.jp.TutorJobsSession.launch
import com.telnezo.jp.TutorJobsSession.texts
import com.telnezo.jp.TutorJobsSession.waitFor
import com.telnezo.jp.assignments.screens.ResultsFragment
import com.telnezo.jp.assignments.screens.grading.GradingFragment
import com.telnezo.jp.assignments.screens.intro.IntroFragment
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode
import com.telnezo.jp.assignments.screens.questions.testing.TestingFragment
import com.telnezo.jp.assignments.screens.retake.RetakeFragment
import com.telnezo.jp.assignments.screens.submit.SubmitResultsFragment
import com.telnezo.jp.assignments.views.handgraded.audio.AudioQuestionEvent
import com.telnezo.jp.assignments.views.handgraded.short_questions.ShortQuestionsEvent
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
import java.io.File
import java.net.URL

/**
 * J19: assignments taken on the assignments screen, each step through the view model its button
 * calls (BaseView.viewModel). 1501: two choices, skippable. 1502, hand-graded: audio, essay and short answer.
 */
@RunWith(RobolectricTestRunner::class)
class TakeAssignmentJobTest {

    @After
    fun stop() = TutorJobsSession.stop()

    private lateinit var host: MainActivity

    /** Opens an assignment as a pathway or My Assignments card does (AssignmentStarter.start). */
    private fun open(id: Int): AssignmentsActivity {
        val outcome = mutableListOf<String>()
        AssignmentStarter.start(id, host, object : AssignmentStarter.Callback {
            override fun onProgress() {}
            override fun onError(e: Exception) { outcome += "error: ${e.message}" }
            override fun onSuccess() { outcome += "opened" }
        }, LessonOpener(""), PathwayOpener())
        var next: Intent? = null
        waitFor("assignment $id to open") { shadowOf(host).nextStartedActivity?.also { next = it } != null }
        waitFor("the starter's answer") { outcome.isNotEmpty() }
        assertEquals(listOf("opened"), outcome)
        return launch(next!!)
    }

    private fun <T : Fragment> shown(screen: AssignmentsActivity, type: Class<T>): T {
        fun current() = screen.supportFragmentManager.findFragmentById(R.id.main_content)?.childFragmentManager?.fragments?.firstOrNull()
        waitFor(type.simpleName) { type.isInstance(current()) }
        return type.cast(current())!!
    }

    @Test
    fun takeSkipSubmitRetakeAndAHandGradedAudioAnswer() {
        val account = TutorJobsSession.signIn()
        host = launch(MainActivity.intent(app, WordBankLabelsFragment::class.java))

        var screen = open(1501)
        val intro = shown(screen, IntroFragment::class.java)
        waitFor("the intro") { texts(screen).contains("Greetings Check") }
        intro.viewModel.takeAssignment()
        var testing = shown(screen, TestingFragment::class.java).viewModel
        waitFor("the questions") { testing.state.value?.questions?.size == 2 }
        testing.selectOption(0) // こんにちは, right
        testing.next() // the second is left unanswered, which this assignment allows
        var submit = shown(screen, SubmitResultsFragment::class.java)
        submit.viewModel.submit(submit.args.answers)
        shown(screen, ResultsFragment::class.java)
        assertEquals("graded", account.assignments.getValue(1501).status)
        assertEquals(mapOf(15011 to 1f, 15012 to 0f), account.assignments.getValue(1501).points)
        screen.finish()

        // Opened again it shows its results, from which it is retaken.
        screen = open(1501)
        val retake = shown(screen, ResultsFragment::class.java).requireView().requireViewById<View>(R.id.retake)
        assertTrue(retake.isShown)
        retake.performClick()
        shown(screen, RetakeFragment::class.java).viewModel.retakeAssignment()
        shown(screen, TestingFragment::class.java)
        assertEquals(1, account.assignments.getValue(1501).retakes)
        assertEquals("new", account.assignments.getValue(1501).status)
        screen.finish()

        screen = open(1502)
        shown(screen, IntroFragment::class.java).viewModel.takeAssignment()
        testing = shown(screen, TestingFragment::class.java).viewModel
        waitFor("the questions") { testing.state.value?.questions?.size == 3 }
        // The recorder leaves its file in the cache directory, then reports it as the answer.
        val recording = File(app.cacheDir, "answer-15021.m4a").apply { writeBytes(URL("http://127.0.0.1:8765/media/japanese/word/1004.wav").readBytes()) }
        val recorded = recording.readBytes()
        testing.onAudioQuestionEvent(AudioQuestionEvent.OnStopRecordClick(null, recording.path))
        testing.saveQuestionInDb(0, recording.path, QuestionViewMode.EditMode)
        testing.setQuestionIndex(1)
        testing.saveHandGradedAnswer("I like sushi because it is fresh.", 1)
        testing.setQuestionIndex(2)
        testing.onShortQuestionEvent(ShortQuestionsEvent.OnAnswerEnter("arigatou"))
        testing.saveQuestionInDb(2, "arigatou", QuestionViewMode.EditMode)
        testing.next()
        submit = shown(screen, SubmitResultsFragment::class.java)
        submit.viewModel.submit(submit.args.answers)
        shown(screen, GradingFragment::class.java) // waiting for the tutor
        val taken = account.assignments.getValue(1502)
        assertEquals("ready", taken.status)
        assertTrue(taken.answers.getValue(15021).startsWith("http://127.0.0.1:8765/uploads/answers/"))
        assertArrayEquals(recorded, URL(taken.answers.getValue(15021)).readBytes())
        assertEquals("I like sushi because it is fresh.", taken.answers[15022])
        screen.finish()

        TutorJobsSession.server.state().tutorGrade(EMAIL, 1502, mapOf(15021 to 4f, 15022 to 5f), "Well done")
        screen = open(1502)
        shown(screen, ResultsFragment::class.java) // graded now, it opens on its results
        waitFor("the graded title") { texts(screen).contains("Speak About Food") }
    }
}
