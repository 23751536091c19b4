/*
 * Checks the newest lessons list and its search against the local server started before each test.
 * The list is opened directly. The search is reached from the library through a navigation action.
 * Each test waits for lesson titles to show, then taps one and checks that the navigation
 * controller reaches lessonSliderFragment. HomeScreens.close runs after each test.
 */
package com.telnezo.jp.presentation.screens.newest

import android.widget.EditText
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.browse.LibraryFragment
import com.telnezo.jp.presentation.screens.main.HomeScreens
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The new lessons list, newest first, opens a lesson. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class NewestJobTest {
    /**
     * The server must run before signedIn so the sign-in has something to answer it.
     */
    @Before fun open() { AccountDriver.startServer(); AccountDriver.signedIn() }
    @After fun stop() = HomeScreens.close()

    @Test
    fun newLessonsAreListedAndOpenTheLesson() {
        val main = HomeScreens.open(NewestFragment::class.java)
        until("the new lessons") { shown("Saying Hello") && shown("Where Is the Station?") }
        User.look()
        HomeScreens.click("Saying Hello")
        // Arrival is judged by the navigation controller's destination, not by any text on the
        // page.
        until("the lesson") { HomeScreens.nav(main).currentDestination?.id == R.id.lessonSliderFragment }
    }

    /** The new lessons' search, opened from the library, lists them, narrows them as the learner types and opens the lesson found. */
    @Test
    fun searchingTheNewLessonsNarrowsThemAndOpensTheLesson() {
        val main = HomeScreens.open(LibraryFragment::class.java)
        until("the library's series") { shown("Introduction to Japanese") }
        // The action is fired on the nav controller directly rather than by tapping a control in
        // the library.
        HomeScreens.nav(main).navigate(R.id.action_libraryFragment_to_searc_newest_fragment)
        until("the new lessons in the search") { shown("Saying Hello") && shown("Where Is the Station?") }
        // The first shown EditText is taken as the search field; setting its text drives the
        // filter.
        AccountDriver.views().filterIsInstance<EditText>().first { it.isShown }.setText("hello")
        // "hello" matches one title and not the other, so the second disappearing proves the list
        // was narrowed.
        until("the lesson found") { shown("Saying Hello") && !shown("Where Is the Station?") }
        HomeScreens.click("Saying Hello")
        until("the lesson") { HomeScreens.nav(main).currentDestination?.id == R.id.lessonSliderFragment }
    }
}
