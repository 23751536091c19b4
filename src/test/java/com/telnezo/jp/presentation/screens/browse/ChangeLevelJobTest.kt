package com.telnezo.jp.presentation.screens.browse

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.main.HomeScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ServerState

/** J9: a Beginner changes level from the library's level panel; the server keeps it and the library shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class ChangeLevelJobTest {
    private lateinit var account: ServerState.Account

    @Before fun open() { AccountDriver.startServer(); account = AccountDriver.signedIn() }
    @After fun stop() = HomeScreens.close()

    @Test
    fun chosenLevelIsSavedAndShownInTheLibrary() {
        val main = HomeScreens.open(LibraryFragment::class.java)
        until("the library's level panel") { shown("Beginner") }
        HomeScreens.click("Beginner")
        until("the levels") { HomeScreens.nav(main).currentDestination?.id == R.id.selectLevelFragment && shown("Intermediate") }
        // Every level shows whole, inside the screen, one under another.
        val levels = listOf("Absolute Beginner", "Beginner", "Intermediate", "Upper Intermediate", "Advanced").map { name ->
            AccountDriver.views().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == name }
        }
        val tops = levels.map { IntArray(2).also(it::getLocationInWindow) }
        levels.zip(tops).forEach { (v, at) -> assertTrue("${v.text} inside the screen", v.width > 0 && at[0] + v.width <= main.window.decorView.width) }
        assertTrue("levels one under another", tops.zipWithNext().all { (a, b) -> a[1] < b[1] })
        HomeScreens.click("Intermediate")
        // The screen leaves once it has shown its progress and then hidden it: the main thread runs
        // on without pause while the change goes to the server, as on a device.
        AccountDriver.views().filterIsInstance<Button>().single { it.text == main.getString(R.string.select, "Intermediate") }.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (account.level != "Intermediate" && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        until("the level on the server") { account.level == "Intermediate" }
        until("the library at the new level") { HomeScreens.nav(main).currentDestination?.id == R.id.libraryFragment && shown("Intermediate") }
    }
}
