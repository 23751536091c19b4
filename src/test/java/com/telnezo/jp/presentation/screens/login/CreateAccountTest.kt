/*
 * Drives sign-up against a fresh ServerState from the local server. JoinNowActivity takes the
 * address. SignUpActivity, built from the intent the join screen records, takes the password and
 * its confirmation, the word-of-the-day opt-in and the level, after which the server holds the
 * account. The error tests reach the same level step through levelChosen, then stop the server or
 * set an empty signup answer before Next. The last test covers an invalid address and an address
 * the server already has.
 */
package com.telnezo.jp.presentation.screens.login

import android.content.DialogInterface
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.PASSWORD
import com.telnezo.jp.presentation.screens.AccountDriver.app
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.tap
import com.telnezo.jp.presentation.screens.AccountDriver.type
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ServerState

/** Create an account with e-mail, password, level and the word-of-the-day opt-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class CreateAccountTest {
    private lateinit var server: ServerState

    /**
     * Each test gets a new ServerState, kept in server so tests can read what reached it or change
     * its answers.
     */
    @Before fun server() { server = AccountDriver.startServer(); AccountDriver.japanese() }
    @After fun stop() = AccountDriver.stopServer()

    private fun joinScreen() = Robolectric.buildActivity(JoinNowActivity::class.java).setup().get()

    @Test
    fun newAccountIsCreatedAndSignedInWithItsLevelAndWordOfTheDay() {
        // Must be new to the server; a taken address leads to the sign-in dialog instead, as the
        // last test shows.
        val email = "new.learner@example.com"
        val join = joinScreen()
        type(0, email)
        User.look()
        tap("Continue with Email")
        // The join screen only records the start; SignUpActivity is built from that intent so it
        // gets what the join screen passed on.
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, AccountDriver.next(join)).setup().get()

        type(0, "new-password-1")
        // The confirmation differs on purpose, so the mismatch message appears.
        type(1, "new-password-2")
        User.look(*steps)
        tap("Set Password")
        AccountDriver.until("the mismatch") { shown("Your passwords do not match") }
        User.look(*steps)
        // The corrected entry is taken on the next tap.
        type(1, "new-password-1")
        tap("Set Password")
        tap("Yes, send me the Japanese Word of the Day!")
        User.look(*steps)
        tap("Next")
        AccountDriver.until("the levels") { shown("Intermediate") }
        tap("Intermediate")
        User.look(*levelStep)
        tap("Next")
        AccountDriver.until("the new account") { server.account(email) != null }
        AccountDriver.until("the last step") { shown("Get Started") }
        User.look(*steps)
        tap("Get Started")

        val main = AccountDriver.next(signUp)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val created = server.account(email)
        // The server keeps the first field's password, not the earlier mismatched confirmation.
        assertEquals("new-password-1", created.password)
        assertEquals("Intermediate", created.level)
        // The level reaches the server as "Intermediate" but is kept locally in lower case.
        assertEquals("intermediate", app.component.account.tempLevel)
        assertTrue(app.component.account.isAuthorized)
        assertEquals(email, app.component.account.login)

        // The main screen sends the opt-in the learner gave.
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        // The wait reads wordOfTheDay on the account fetched above and passes once it is true.
        AccountDriver.until("the word-of-the-day opt-in on the server") { created.wordOfTheDay }
    }

    /** Through the sign-up's steps to the level step, with a level chosen. */
    private fun levelChosen() {
        // The same steps as the first test, without looks or a mismatch. It leaves the learner on
        // the level step with Intermediate chosen and Next not yet tapped.
        val join = joinScreen()
        type(0, "new.learner@example.com")
        tap("Continue with Email")
        Robolectric.buildActivity(SignUpActivity::class.java, AccountDriver.next(join)).setup()
        type(0, "new-password-1")
        type(1, "new-password-1")
        tap("Set Password")
        tap("Yes, send me the Japanese Word of the Day!")
        tap("Next")
        AccountDriver.until("the levels") { shown("Intermediate") }
        tap("Intermediate")
    }

    @Test
    fun registrationWithoutConnectionSaysSo() {
        levelChosen()
        // The server stops after the level is chosen, so only the request Next sends fails.
        AccountDriver.stopServer()
        tap("Next")
        AccountDriver.until("the connection error") { shown("No internet connection") }
        User.look(*levelStep)
    }

    @Test
    fun registrationTheServerAnswersEmptySaysSo() {
        // Set before the flow starts, so the signup request gets an empty answer.
        server.signupAnswer = ""
        levelChosen()
        tap("Next")
        AccountDriver.until("the registration error") { shown("An unknown error occurred. Please try again.") }
        User.look(*levelStep)
    }

    @Test
    fun invalidAddressIsMarkedAndTakenAddressOffersSignIn() {
        // Registered first, so the second address tried below is already taken.
        server.register("taken@example.com", PASSWORD, "Beginner")
        val join = joinScreen()
        type(0, "not-an-address")
        tap("Continue with Email")
        AccountDriver.until("the invalid-address mark") { shown("Please enter a valid email address") }
        User.look()
        // No activity was started, so the invalid address keeps the learner on the join screen.
        assertNull(shadowOf(join).nextStartedActivity)

        val again = joinScreen()
        type(0, "taken@example.com")
        tap("Continue with Email")
        AccountDriver.until("the taken-address dialog") { shown("already exists") }
        User.look()
        // The dialog's positive button starts SignInActivity with the address as its "email"
        // extra.
        AccountDriver.press(DialogInterface.BUTTON_POSITIVE)
        val signIn = shadowOf(again).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, signIn.component!!.className)
        assertEquals("taken@example.com", signIn.getStringExtra("email"))
    }

    /**
     * Arrays of texts that are on screen but cannot be seen, passed to User.look; each field's doc
     * gives the layout reason.
     */
    companion object {
        /** The sign-up's step numbers, 0 px high: SignUpActivity's own code lays its BottomBar out under a step that fills the height. */
        val steps = arrayOf("1", "2", "3", "4")

        /** On the level step also "Next" (SelectLevel's code draws it white on white) and the level badges (LevelRadioLabel's code sets their text white in a 27dp circle that leaves it 1dp wide). */
        val levelStep = arrayOf(*steps, "Next", "Level 1", "Level 2", "Level 3", "Level 4", "Level 5")
    }
}
