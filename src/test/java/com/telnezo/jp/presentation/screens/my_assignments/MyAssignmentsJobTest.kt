/*
 * Drives My Assignments for a TutorJobsSession sign-in. A main screen is opened on the word bank
 * labels, its side menu row is tapped, and the Intent it starts is captured. That Intent is then
 * launched, or built with Robolectric when the test must step the lifecycle itself. The tests
 * check several outcomes: the server's assignments reach myAssignmentsCache and the cards, and the
 * audio player's listener count returns to its start after a background cycle and destroy. An
 * assignment with no dates still lists, and a premium plan with no Premium Plus gets an intent for
 * the lockout fragment instead. The session is stopped after each test.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import android.content.Intent
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.TutorJobsSession.app
import com.telnezo.jp.TutorJobsSession.launch
import com.telnezo.jp.TutorJobsSession.waitFor
import com.telnezo.jp.data.request.GetMyAssignmentsRequest
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.wordbank.labels.WordBankLabelsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import stubs.server.ServerState

/** My Assignments opened as the drawer item and the tab open it (MyAssignmentsStarter.start). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MyAssignmentsJobTest {

    /**
     * Ending the session after each test keeps sign-in and server state from leaking into the
     * next.
     */
    @After
    fun stop() = TutorJobsSession.stop()

    /** Taps My assignments in a main screen's side menu (opened by the More tab) and returns the screen it asks for. */
    private fun openMyAssignments(): Intent {
        val main = launch<MainActivity>(MainActivity.intent(app, WordBankLabelsFragment::class.java))
        HomeScreens.menuRow(main, "My assignments")
        // waitFor polls until the main screen has started something; also() keeps the Intent on
        // the pass where it first appears.
        var next: Intent? = null
        waitFor("My Assignments to start") { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        // The predicate only holds after next is set, so next is filled once waitFor gets past it.
        return next!!
    }

    @Test
    fun theServersAssignmentsAreListedWithTheirStates() {
        TutorJobsSession.signIn()
        // Grading assignment 1502 with two scores and a remark makes the server report it
        // "graded", while 1501 stays "new".
        TutorJobsSession.server.state().tutorGrade(TutorJobsSession.EMAIL, 1502, mapOf(15021 to 4f, 15022 to 5f), "Well said")

        val screen = launch<MainActivity>(openMyAssignments())
        // stored() reads the cache blocking and maps id to status, so the wait compares the whole
        // map at once.
        fun stored() = runBlocking { app.component.myAssignmentsCache.get(GetMyAssignmentsRequest()) }.associate { it.id to it.status }
        waitFor("the server's assignments stored", seen = { stored() }) { stored() == mapOf(1501 to "new", 1502 to "graded") }
        waitFor("the assignment cards", seen = { AccountDriver.texts() }) { AccountDriver.texts().containsAll(listOf("Greetings Check", "Speak About Food")) }
        User.look()
    }

    @Test
    fun leavingTheAppAndComingBackThenClosingTheScreenLeavesThePlayerAsBefore() {
        TutorJobsSession.signIn()
        val intent = openMyAssignments()
        val before = AccountDriver.playerListeners()
        // buildActivity hands back the controller, which the test needs to drive pause, stop,
        // restart and destroy.
        val screen = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitFor("the assignment cards", seen = { AccountDriver.texts() }) { AccountDriver.texts().contains("Greetings Check") }
        screen.pause().stop().restart().start().resume()
        // After a full background and foreground cycle, exactly one listener more than before is
        // registered: the restart must not add a second.
        assertEquals(before + 1, AccountDriver.playerListeners())
        screen.pause().stop().destroy()
        // Destroying the screen must take its listener off again.
        assertEquals(before, AccountDriver.playerListeners())
    }

    @Test
    fun anAssignmentWithoutDatesIsListed() {
        val account = TutorJobsSession.signIn()
        // Sent with no opening or creation date.
        account.assignments[1501] = ServerState.AssignmentState()

        launch<MainActivity>(openMyAssignments())
        waitFor("the assignment cards", seen = { AccountDriver.texts() }) { AccountDriver.texts().containsAll(listOf("Greetings Check", "Speak About Food")) }
    }

    @Test
    fun withoutPremiumPlusNorAnyTakenAssignmentTheLockoutIsShown() {
        TutorJobsSession.signIn(plan = "premium")
        val next = openMyAssignments()
        // The "source" extra names the entry point for the lockout, and FRAGMENT_FOR_SHOW carries
        // the fragment class to show.
        assertEquals("MY_ASSESSMENTS", next.getStringExtra("source"))
        assertEquals("com.telnezo.jp.presentation.screens.lockout.LockoutScreenFragment",
            (next.getSerializableExtra("com.telnezo.jp.FRAGMENT_FOR_SHOW") as Class<*>).name)
    }
}
