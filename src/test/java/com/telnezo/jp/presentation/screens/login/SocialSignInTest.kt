/*
 * Runs Google and Facebook sign-in and join through the screens' real buttons, with
 * StubSignInForTests supplying the account each provider offers. The Google path goes through an
 * IntentSender, so takeGoogleAccount reads lastIntentSenderRequest and calls onActivityResult with
 * its request code. The Facebook path uses startActivityForResult, answered through receiveResult.
 * Joining then continues in SignUpActivity through finishSignUp, which taps through the steps,
 * waits for the server to hold the account and checks the level stored there.
 */
package com.telnezo.jp.presentation.screens.login

import android.app.Activity
import android.content.Intent
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.app
import com.telnezo.jp.presentation.screens.AccountDriver.tap
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.LocalApiServer
import stubs.signin.StubSignInForTests

/**
 * Signing in or joining with Google or Facebook. The user taps the screen's button, which opens the
 * stand-in's sheet; the user takes the account it offers (the sheet hands back its own intent), and the
 * app ends signed in on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SocialSignInTest {
    @Before fun server() { AccountDriver.startServer(); AccountDriver.japanese() }
    @After fun stop() = AccountDriver.stopServer()

    private fun joinScreen() = Robolectric.buildActivity(JoinNowActivity::class.java).setup().get()

    /** The One Tap sheet the screen sent through its IntentSender: the user takes the offered account. */
    private fun takeGoogleAccount(screen: Activity) {
        val request = shadowOf(screen).lastIntentSenderRequest
        // Passing the screen's own request code lets it take the result as the answer to its
        // sheet; the data is the intent the sheet started, handed back as its answer.
        shadowOf(screen).callOnActivityResult(request.requestCode, Activity.RESULT_OK, AccountDriver.next(screen))
    }

    private fun assertSignedInOnMain(started: Intent, email: String) {
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(app.component.account.isAuthorized)
        assertEquals(email, app.component.account.login)
    }

    /** The sign-up steps of a social account: word of the day, level, then Get Started. */
    private fun finishSignUp(signUp: Intent, email: String) {
        // Built from the intent the join screen started after the provider's answer.
        val screen = Robolectric.buildActivity(SignUpActivity::class.java, signUp).setup().get()
        User.look(*CreateAccountTest.steps)
        tap("No thanks!")
        tap("Next")
        AccountDriver.until("the levels") { AccountDriver.shown("Absolute Beginner") }
        tap("Absolute Beginner")
        User.look(*CreateAccountTest.levelStep)
        tap("Next")
        // Two waits: one for the server to hold the account after the level step's Next, one for
        // the last step to show.
        AccountDriver.until("the account") { LocalApiServer.get().state().account(email) != null }
        AccountDriver.until("the last step") { AccountDriver.shown("Get Started") }
        User.look(*CreateAccountTest.steps)
        tap("Get Started")
        assertSignedInOnMain(AccountDriver.next(screen), email)
        // The level is read from the server, so the tapped Absolute Beginner must have been sent
        // with the sign-up.
        assertEquals("Absolute Beginner", LocalApiServer.get().state().account(email).level)
    }

    @Test
    fun googleAccountSignsIn() {
        val email = StubSignInForTests.googleAccount()
        // The Google e-mail is registered first, so this path is a sign-in rather than a join.
        LocalApiServer.get().state().register(email, AccountDriver.PASSWORD, "Beginner")
        val screen = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        User.look()
        tap("Continue with Google")
        takeGoogleAccount(screen)
        assertSignedInOnMain(AccountDriver.next(screen), email)
    }

    @Test
    fun googleAccountJoinsAndIsSignedIn() {
        val email = StubSignInForTests.googleAccount()
        val join = joinScreen()
        User.look()
        tap("Continue with Google")
        takeGoogleAccount(join)
        finishSignUp(AccountDriver.next(join), email)
    }

    @Test
    fun facebookAccountJoinsAndIsSignedIn() {
        val email = StubSignInForTests.facebookAccount()
        val join = joinScreen()
        tap("Continue with Facebook")
        val sheet = shadowOf(join).nextStartedActivityForResult
        // The Facebook sheet is an activity started for a result, not an IntentSender, so its
        // answer goes back through receiveResult with the sheet's own intent.
        shadowOf(join).receiveResult(sheet.intent, Activity.RESULT_OK, AccountDriver.next(join))
        finishSignUp(AccountDriver.next(join), email)
    }
}
