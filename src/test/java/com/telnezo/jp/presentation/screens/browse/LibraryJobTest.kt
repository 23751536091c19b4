package com.telnezo.jp.presentation.screens.browse

import android.view.View
import android.widget.EditText
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.main.HomeScreens
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J8: the library of a Beginner browsed by type, content tab and level, then searched, a search that matches nothing saying so. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class LibraryJobTest {
    @Before fun open() { AccountDriver.startServer(); AccountDriver.signedIn() }
    @After fun stop() = HomeScreens.close()

    @Test
    fun libraryByTypeAndLevelAndItsSearch() {
        val main = HomeScreens.open(LibraryFragment::class.java)
        until("the library's audio series") { shown("Introduction to Japanese") }
        HomeScreens.click("Playlists")
        until("the video playlist alone") { shown("Japanese on the Go") && !shown("Introduction to Japanese") }
        HomeScreens.click("Series")
        until("the series again") { shown("Introduction to Japanese") }
        // No series has video: the level panel and the tabs stay, so Audio brings the series back.
        HomeScreens.click("Video")
        until("the empty video tab under its panel") { !shown("Introduction to Japanese") && shown("Show my level only") }
        HomeScreens.click("Audio")
        until("the audio series after the video tab") { shown("Introduction to Japanese") }
        HomeScreens.click("Show my level only")
        until("the Absolute Beginner series hidden") { !shown("Introduction to Japanese") }

        main.requireViewById<View>(R.id.refresh).performClick()
        fun field() = AccountDriver.views().filterIsInstance<EditText>().firstOrNull { it.isShown && it.width > 0 }
        until("the search field") { field() != null }
        field()!!.setText("station")
        until("the lesson found") { shown("Where Is the Station?") && !shown("Saying Hello") }
        field()!!.setText("kabuki")
        until("the search saying it found nothing") { shown(main.getString(R.string.library_search_no_result)) && !shown("Where Is the Station?") }
    }

    @Test
    fun libraryWithoutConnectionSaysSo() {
        AccountDriver.stopServer()
        val main = HomeScreens.open(LibraryFragment::class.java)
        until("the connection error") { shown(main.getString(R.string.inet_connection_error_title)) }
    }
}
