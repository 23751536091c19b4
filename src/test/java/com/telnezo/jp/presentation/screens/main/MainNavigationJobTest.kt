/*
 * Walks the signed-in main screen by taps from a real launcher start and checks where each tap
 * lands. In-app moves are read from the nav host's NavController in opens(), moves to other
 * activities from the shadow's started-activity queue in starts(), and side-menu rows go through
 * HomeScreens.menuRow. The free learner meets lockout screens tagged with the blocked feature,
 * while the premium-plus learner reaches the word bank, the tutor screen and assignments. Each
 * test signs in before launch(), and stop() tears down every recorded controller newest first,
 * then stops the server.
 */
package com.telnezo.jp.presentation.screens.main

import android.app.Activity
import android.content.Intent
import android.view.View
import com.obvefen.obvefen101.R
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.login.SignInActivity
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsFragment
import com.telnezo.jp.presentation.screens.lockout.LockoutScreenFragment
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The dashboard, library, new lessons, my assignments, downloads, settings, upgrade and help reached by taps: the main screen's bottom tabs, side-menu rows and dashboard panels. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MainNavigationJobTest {
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Set by launch(); reading main or nav before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so every read goes through the current controller.
     */
    private val main get() = controller.get()

    @After fun stop() {
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        AccountDriver.stopServer()
    }

    /** The launcher as the system starts it; the main screen it opens for the signed-in learner. */
    private fun launch(campaign: Boolean) {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, intent.setClassName(context, launcher)).setup().get()
        // The intent the launcher started is replayed into MainActivity, so the main screen opens
        // with the extras the launcher chose.
        controller = Robolectric.buildActivity(MainActivity::class.java, AccountDriver.next(splash)).also { opened += it }.setup()
        AccountDriver.settle()
        // Only the free learner's run passes true; the premium-plus run goes straight to waiting
        // for the dashboard.
        if (campaign) {
            // The learner declines the campaign's dialog.
            until("the campaign") { shown("Spring Sale") }
            User.tap("No, Thank You")
        }
        until("the dashboard") { shown("My pathways") }
        User.look()
    }

    private val nav get() = HomeScreens.nav(main)

    /** After [tap], the main screen shows [destination] (a lockout screen for [source]). */
    private fun opens(destination: Int, source: String? = null, tap: () -> Unit) {
        tap()
        // The wait compares destination ids; getResourceEntryName only names the destination in
        // the wait's label.
        until("${main.resources.getResourceEntryName(destination)} open") { nav.currentDestination?.id == destination }
        // A lockout screen gets the blocked feature as its source argument, e.g. WORD_BANK after
        // "Go to word bank"; a null source skips this check.
        source?.let { assertEquals(it, nav.currentBackStackEntry!!.arguments!!.getString("source")) }
        // The downloads destination is a dialog and is closed with back at once, so the next tap
        // reaches the screen under it.
        if (destination == R.id.downloadDialog) AccountDriver.dialog().onBackPressed()
        AccountDriver.settle()
    }

    /** After [tap], the app starts the activity [type] (null: another app's); the intent it gives it. */
    private fun starts(type: Class<*>?, tap: () -> Unit): Intent {
        // Drains earlier starts from the shadow's queue, so next(main) afterwards returns what
        // this tap started.
        while (shadowOf(main).nextStartedActivity != null) Unit
        tap()
        // Another app's intent has no component, so className is null and equals the null type
        // passed in.
        return AccountDriver.next(main).also { assertEquals(type?.name, it.component?.className) }
    }

    private fun row(title: String, look: Boolean = false) = HomeScreens.menuRow(main, title, look)

    private fun back() {
        // Goes through the dispatcher, so registered back callbacks run as they would for a system
        // back press.
        main.onBackPressedDispatcher.onBackPressed()
        AccountDriver.settle()
    }

    @Test
    fun freeLearnerReachesEveryScreenByTaps() {
        AccountDriver.startServer()
        AccountDriver.signedIn()
        launch(campaign = true)
        for (panel in listOf(R.id.pathwaysFrame, R.id.wordOfTheDayFrame, R.id.wordBankFrame)) {
            // Each dashboard panel must be laid out with some height, not just be present in the
            // layout.
            assertTrue(main.requireViewById<View>(panel).height > 0)
        }
        opens(R.id.wordOfTheDayFragment) { User.tap("See more") }
        back()
        opens(R.id.lockoutFragment, "WORD_BANK") { User.tap("Go to word bank") }
        back()
        // The cell after my pathways, to find more of them.
        opens(R.id.libraryFragment) { User.tap(main.getString(R.string.browse)) }
        back()

        opens(R.id.libraryFragment) { User.tap("Library") }
        opens(R.id.lockoutFragment, "WORD_BANK") { User.tap("Word Bank") }
        opens(R.id.lockoutFragment, "MY_TEACHER") { User.tap("My Teacher") }
        opens(R.id.downloadDialog) { User.tap("Downloads") }
        opens(R.id.dashboardFragment) { User.tap("Home") }

        // Only the first row asks for the open menu to be looked at.
        opens(R.id.libraryFragment) { row("Browse lessons", look = true) }
        opens(R.id.dashboardFragment) { row("Home") }
        opens(R.id.lockoutFragment, "MY_TEACHER") { row("My Teacher") }
        opens(R.id.lockoutFragment, "WORD_BANK") { row("Word Bank") }
        opens(R.id.newestFragment) { row("New lessons") }
        opens(R.id.libraryFragment) { row("My library") }
        opens(R.id.downloadDialog) { row("Downloads") }
        opens(R.id.settingsFragment) { row("Settings") }
        // The settings fragment greys the disabled "Restore purchase" with android's darker_gray (2.3:1 on white).
        User.look("restorePurchase")
        // Upgrade is a separate activity, so starts is used rather than opens.
        starts(UpgradeAccountActivity::class.java) { row("Upgrade") }
        // Back from the upgrade screen, the main screen comes to the front again and closes its side menu.
        controller.pause().stop().restart().start().resume()
        // The menu's closing slide has to finish here, or the next row's tap would be taken as a
        // drag.
        HomeScreens.slideOut(main)
        opens(R.id.dashboardFragment) { row("Home") }
        val assignments = starts(MainActivity::class.java) { row("My assignments") }
        // My assignments starts another MainActivity whose fragment extra names what it shows; for
        // the free learner that is the lockout screen.
        assertEquals(LockoutScreenFragment::class.java, assignments.getSerializableExtra("com.telnezo.jp.FRAGMENT_FOR_SHOW"))
        // Help leaves the app, so the expected type is null and only the action is checked.
        val help = starts(null) { row("Help") }
        assertEquals(Intent.ACTION_VIEW, help.action)
        // Log out is checked by the started intent's component only.
        starts(SignInActivity::class.java) { row("Log out") }
    }

    @Test
    fun premiumPlusLearnerReachesTheTutorWordBankAndAssignments() {
        // This test signs in through TutorJobsSession instead of startServer and signedIn, and
        // adds pathway 102 to the account's pathways.
        TutorJobsSession.signIn("premium+").myPathways += 102
        launch(campaign = false)
        // The library lists its series beside the followed pathway the dashboard stored, on every visit.
        repeat(2) {
            opens(R.id.libraryFragment) { User.tap("Library") }
            until("the library's series") { shown("Introduction to Japanese") }
            opens(R.id.dashboardFragment) { User.tap("Home") }
        }
        // For this learner Word Bank opens the labels screen instead of a lockout.
        opens(R.id.labelsFragment) { User.tap("Word Bank") }
        // My Teacher starts MyTeacherActivity rather than moving to a nav destination.
        starts(MyTeacherActivity::class.java) { User.tap("My Teacher") }
        opens(R.id.labelsFragment) { row("Word Bank") }
        starts(MyTeacherActivity::class.java) { row("My Teacher") }
        val assignments = starts(MainActivity::class.java) { row("My assignments") }
        // The same row that led to a lockout for the free learner names MyAssignmentsFragment
        // here.
        assertEquals(MyAssignmentsFragment::class.java, assignments.getSerializableExtra("com.telnezo.jp.FRAGMENT_FOR_SHOW"))
    }
}
