package com.telnezo.jp.presentation.screens.browse

import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.main.HomeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The library of a Beginner (its recommended pathway's texts clear of each other) browsed by type, content tab and level, then searched (each section under its heading), a search that matches nothing saying so. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class LibraryJobTest {
    @Before fun open() { AccountDriver.startServer(); AccountDriver.signedIn() }
    @After fun stop() = HomeScreens.close()

    @Test
    fun libraryByTypeAndLevelAndItsSearch() {
        val main = HomeScreens.open(LibraryFragment::class.java)
        until("the library's audio series") { shown("Introduction to Japanese") }
        // The recommended pathway's texts, each whole, inside the screen and clear of the others.
        until("the recommended pathway") { shown(main.getString(R.string.tv_lvl_required, "Beginner")) && shown(main.getString(R.string.label_start_path)) }
        User.look()
        HomeScreens.click("Playlists")
        until("the video playlist alone") { shown("Japanese on the Go") && !shown("Introduction to Japanese") }
        User.look()
        HomeScreens.click("Series")
        until("the series again") { shown("Introduction to Japanese") }
        // No series has video: the level panel and the tabs stay, so Audio brings the series back.
        HomeScreens.click("Video")
        until("the empty video tab under its panel") { !shown("Introduction to Japanese") && shown("Show my level only") }
        User.look()
        HomeScreens.click("Audio")
        until("the audio series after the video tab") { shown("Introduction to Japanese") }
        HomeScreens.click("Show my level only")
        until("the Absolute Beginner series hidden") { !shown("Introduction to Japanese") }

        User.tap(main.getString(R.string.search_library))
        fun field() = AccountDriver.views().filterIsInstance<EditText>().firstOrNull { it.isShown && it.width > 0 }
        until("the search field") { field() != null }
        // SearchLibraryFragment sizes the lessons' cards 240dp: the second lesson's pathway title runs past the screen's edge.
        User.look("pathTitleText")
        // Video only: the audio series and lessons leave, the video playlist stays.
        // The drawer slides as it draws (computeScroll), which Robolectric only does when asked.
        val drawer = main.requireViewById<DrawerLayout>(R.id.drawerLayout)
        User.tap(main.getString(R.string.search_filters))
        until("the filters open") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.END) }
        User.tap("Video")
        User.look()
        User.tap(main.getString(R.string.search_filters_close))
        until("the filters closed") { drawer.computeScroll(); !drawer.isDrawerVisible(GravityCompat.END) }
        until("the video results") { shown("Japanese on the Go") && shown("Where Is the Station?") && !shown("Saying Hello") }
        field()!!.setText("station")
        until("the lesson found") { shown("Where Is the Station?") && !shown("Japanese on the Go") }
        User.look()
        // Each section under its heading: no series, no playlist, the lesson under Lessons.
        val series = main.getString(R.string.series)
        val playlists = main.getString(R.string.playlists)
        val lessons = main.getString(R.string.lessons)
        val none = main.getString(R.string.library_search_no_result)
        val wanted = setOf(series, playlists, lessons, none, "Where Is the Station?")
        assertEquals(
            listOf(series, none, playlists, none, lessons, "Where Is the Station?"),
            AccountDriver.views().filterIsInstance<TextView>().filter { it.isShown && it.text.toString() in wanted }
                .sortedBy { IntArray(2).also(it::getLocationInWindow)[1] }.map { it.text.toString() }
        )
        field()!!.setText("kabuki")
        until("the search saying it found nothing") { shown(main.getString(R.string.library_search_no_result)) && !shown("Where Is the Station?") }
        User.look()
    }

    @Test
    fun libraryWithoutConnectionSaysSo() {
        AccountDriver.stopServer()
        val main = HomeScreens.open(LibraryFragment::class.java)
        until("the connection error") { shown(main.getString(R.string.inet_connection_error_title)) }
        User.look()
    }
}
