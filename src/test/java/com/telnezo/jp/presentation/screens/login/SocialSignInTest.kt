package com.telnezo.jp.presentation.screens.login

import android.app.Activity
import android.content.Intent
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.Identity
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.app
import com.telnezo.jp.presentation.screens.AccountDriver.tap
import com.telnezo.jp.presentation.screens.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import stubs.server.LocalApiServer
import stubs.signin.StubSignInForTests

/**
 * J4: joining with Google or Facebook through their stand-in sheets, then the sign-up steps, ends signed in.
 * The join screen has no button that opens either sheet, so each test plays what that button and the
 * sheet do: Facebook's LoginManager.logIn with the sheet's answer, Google's One Tap answer handed to the
 * screen's own result handler (JoinNowGoogleSignIn).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class SocialSignInTest {
    @Before fun server() { AccountDriver.startServer(); AccountDriver.japanese() }
    @After fun stop() = AccountDriver.stopServer()

    private fun joinScreen() = Robolectric.buildActivity(JoinNowActivity::class.java).setup().get()

    /** The sign-up steps of a social account: word of the day, level, then Get Started. */
    private fun finishSignUp(signUp: Intent, email: String) {
        val screen = Robolectric.buildActivity(SignUpActivity::class.java, signUp).setup().get()
        tap("No thanks!")
        tap("Next")
        AccountDriver.until("the levels") { AccountDriver.shown("Absolute Beginner") }
        tap("Absolute Beginner")
        tap("Next")
        AccountDriver.until("the account") { LocalApiServer.get().state().account(email) != null }
        AccountDriver.until("the last step") { AccountDriver.shown("Get Started") }
        tap("Get Started")
        val main = AccountDriver.next(screen)
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("Absolute Beginner", LocalApiServer.get().state().account(email).level)
        assertTrue(app.component.account.isAuthorized)
        assertEquals(email, app.component.account.login)
    }

    @Test
    fun googleAccountJoinsAndIsSignedIn() {
        val email = StubSignInForTests.googleAccount()
        val join = joinScreen()
        val credential = Identity.getSignInClient(join).getSignInCredentialFromIntent(StubSignInForTests.googleResultIntent(email))
        // As the screen's One Tap result handler does, on the main thread.
        CoroutineScope(Dispatchers.Main).launch { JoinNowGoogleSignIn(join, join, credential.id, credential.googleIdToken!!).execute() }
        finishSignUp(AccountDriver.next(join), email)
    }

    @Test
    fun facebookAccountJoinsAndIsSignedIn() {
        val email = StubSignInForTests.facebookAccount()
        val join = joinScreen()
        LoginManager.getInstance().logIn(join, listOf("email"))
        val sheet = shadowOf(join).nextStartedActivityForResult
        shadowOf(join).nextStartedActivity // the sheet, also among the started activities
        shadowOf(join).receiveResult(sheet.intent, Activity.RESULT_OK, StubSignInForTests.facebookResultIntent(email))
        finishSignUp(AccountDriver.next(join), email)
    }
}
