package com.telnezo.jp.presentation.screens.login

import android.app.Activity
import android.content.Intent
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J1: the launcher routes to the intro when signed out and to the main screen when signed in. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before fun server() { AccountDriver.startServer() }
    @After fun stop() = AccountDriver.stopServer()

    /** Launches the manifest's launcher activity as the system would; returns the screen it opens. */
    private fun launch(): String {
        val context = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, main.setClassName(context, launcher)).setup().get()
        return AccountDriver.next(splash).component!!.className
    }

    @Test
    fun signedOutGoesToIntroSignedInToMain() {
        assertEquals(PreLoginActivity::class.java.name, launch())
        AccountDriver.signedIn()
        assertEquals(MainActivity::class.java.name, launch())
    }
}
