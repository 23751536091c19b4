package com.telnezo.jp.presentation.screens.browse

import android.widget.TextView
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.main.HomeScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ServerState

/** A Beginner changes level from the library's level panel; the server keeps it and the library shows it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ChangeLevelJobTest {
    private lateinit var server: ServerState
    private lateinit var account: ServerState.Account

    @Before fun open() { server = AccountDriver.startServer(); account = AccountDriver.signedIn() }
    @After fun stop() = HomeScreens.close()

    @Test
    fun chosenLevelIsSavedAndShownInTheLibrary() {
        val main = HomeScreens.open(LibraryFragment::class.java)
        until("the library's level panel") { shown("Beginner") }
        User.look()
        HomeScreens.click("Beginner")
        until("the levels") { HomeScreens.nav(main).currentDestination?.id == R.id.selectLevelFragment && shown("Intermediate") }
        // Every level one under another.
        val tops = listOf("Absolute Beginner", "Beginner", "Intermediate", "Upper Intermediate", "Advanced").map { name ->
            AccountDriver.views().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == name }.let { IntArray(2).also(it::getLocationInWindow)[1] }
        }
        assertTrue("levels one under another", tops.zipWithNext().all { (a, b) -> a < b })
        User.look()
        HomeScreens.click("Intermediate")
        User.look()
        // The screen leaves once it has shown its progress and then hidden it (the two states are posted from the
        // request's thread, and a fast answer merges them): the server answers once the tap has shown the progress.
        synchronized(server) { User.tap(main.getString(R.string.select, "Intermediate")) }
        until("the level on the server") { account.level == "Intermediate" }
        until("the library at the new level") { HomeScreens.nav(main).currentDestination?.id == R.id.libraryFragment && shown("Intermediate") }
        User.look()
    }
}
