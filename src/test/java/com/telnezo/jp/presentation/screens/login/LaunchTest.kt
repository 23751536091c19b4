/*
 * Starts the app as the system does, by resolving the manifest's launcher activity and building
 * it, then reads the intent that activity started to see where it routed. The first test checks
 * that route before and after AccountDriver.signedIn(). The second registers an account on
 * LocalApiServer, walks the intro, sign-in and the campaign dialog by taps, and waits for the
 * dashboard to fill from the server. Every controller built through open() is recorded, and stop()
 * tears them down newest first before stopping the server.
 */
package com.telnezo.jp.presentation.screens.login

import android.app.Activity
import android.content.Intent
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragment
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.junit.Assert.assertTrue
import stubs.server.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The launcher routes to the intro when signed out and to the main screen when signed in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class LaunchTest {
    @Before fun server() { AccountDriver.startServer() }
    @After fun stop() {
        // Newest first, each inside runCatching, so one teardown that throws does not skip the
        // others or the server stop.
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        AccountDriver.stopServer()
    }

    /** Launches the manifest's launcher activity as the system would; returns the intent of the screen it opens. */
    private fun launchIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() fails the test if the manifest declares no launcher activity or more than one.
        val launcher = context.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, main.setClassName(context, launcher)).setup().get()
        return AccountDriver.next(splash)
    }

    private fun launch(): String = launchIntent().component!!.className

    /**
     * Filled only by open(), and walked in reverse by stop().
     */
    private val opened = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(intent: Intent, type: Class<T>): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get().also { AccountDriver.settle() }

    @Test
    fun signedOutGoesToIntroSignedInToMain() {
        assertEquals(PreLoginActivity::class.java.name, launch())
        AccountDriver.signedIn()
        // Same launcher, same steps: only the stored sign-in differs between the two routes.
        assertEquals(MainActivity::class.java.name, launch())
    }

    @Test
    fun signingInFromTheIntroReachesTheDashboardFilledFromTheServer() {
        // Pathway ids 101 and 102 are added to the server account; the last wait expects both of
        // their titles on the dashboard.
        LocalApiServer.get().state().register("kana@example.com", AccountDriver.PASSWORD, "Beginner").myPathways += listOf(101, 102)
        AccountDriver.pick("Japanese")
        val intro = open(launchIntent(), PreLoginActivity::class.java)
        User.look()
        User.tap("Sign In")
        val signIn = open(AccountDriver.next(intro), SignInActivity::class.java)
        AccountDriver.type(0, "kana@example.com")
        AccountDriver.type(1, AccountDriver.PASSWORD)
        User.look()
        User.tap("Sign In")
        val main = open(AccountDriver.next(signIn), MainActivity::class.java)
        // The campaign dialog is waited for and declined before the dashboard's pathways are
        // checked.
        AccountDriver.until("the campaign") { AccountDriver.shown("Spring Sale") }
        User.look()
        User.tap("No, Thank You")
        AccountDriver.until("my pathways") { AccountDriver.shown("Introduction to Japanese") && AccountDriver.shown("Japanese on the Go") }
        // HomeScreens.fragments flattens every child fragment manager, so a DashboardFragment
        // nested inside the nav host is found too.
        assertTrue(HomeScreens.fragments(main.supportFragmentManager).any { it is DashboardFragment && it.isResumed })
    }
}
