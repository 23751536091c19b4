/*
 * Exercises SignInActivity against the local server, with one account registered in setup and the
 * course picked before any screen opens. signInScreen() builds a fresh activity from an explicit
 * intent, AccountDriver.type fills the fields by index, and tapping Sign In submits them. The
 * tests check the account stored after success, the local refusal of an empty password, the
 * server's refusal of a wrong one and the intent fired by Reset Password.
 */
package com.telnezo.jp.presentation.screens.login

import android.content.Intent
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
import org.junit.Assert.assertFalse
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
import stubs.server.LocalApiServer

/** Sign in with e-mail and password. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SignInTest {
    private val email = "kana@example.com"

    @Before fun server() {
        // The account is registered on the server that startServer returns, before any screen is
        // built.
        AccountDriver.startServer().register(email, PASSWORD, "Beginner")
        // A first start: the learner picks the course on the language screen, then opens sign-in from the intro.
        AccountDriver.pick("Japanese")
    }

    @After fun stop() = AccountDriver.stopServer()

    private fun signInScreen() = Robolectric.buildActivity(SignInActivity::class.java, Intent().setClassName(app, SignInActivity::class.java.name)).setup().get()

    @Test
    fun rightPasswordSignsInAndOpensMain() {
        val screen = signInScreen()
        // Index 0 is the login field and index 1 the password field.
        type(0, email)
        type(1, PASSWORD)
        User.look()
        tap("Sign In")
        assertEquals(MainActivity::class.java.name, AccountDriver.next(screen).component!!.className)
        val account = app.component.account
        assertTrue(account.isAuthorized)
        assertEquals(email, account.login)
        // The key stored in the app must be the one the server holds for this e-mail, not merely
        // present.
        assertEquals(LocalApiServer.get().state().account(email).key, account.key)
    }

    @Test
    fun emptyFieldIsRefusedWrongPasswordShowsTheErrorAndResetOpensTheSite() {
        signInScreen()
        type(0, email)
        tap("Sign In")
        // Refused on the spot: a request would have come back as the wrong-password message.
        assertTrue(shown("Please fill login and password fields"))
        User.look()

        val screen = signInScreen()
        type(0, email)
        type(1, "not-the-password")
        tap("Sign In")
        // The text uses a right single quote in "didn’t", so a plain apostrophe would not match
        // what is shown.
        AccountDriver.until("the server's refusal") { shown("didn’t match our records") }
        User.look()
        assertFalse(app.component.account.isAuthorized)
        // Nothing started: a refused sign-in stays on this screen.
        assertNull(shadowOf(screen).nextStartedActivity)

        tap("Reset Password")
        val browser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Reset Password leaves the app through an ACTION_VIEW intent to the reset-password path
        // on the local address.
        assertEquals("http://127.0.0.1:8765/reset-password", browser.dataString)
    }
}
