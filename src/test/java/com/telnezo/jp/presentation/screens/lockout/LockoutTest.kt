/*
 * Starts the local server and signs in before each test. The test opens settings, taps My Teacher
 * in the bottom bar and checks the lockout texts from LockoutSource.MY_TEACHER. Upgrade now starts
 * UpgradeAccountActivity; the test builds it from the recorded intent and checks that it opens on
 * the Premium PLUS page and not the Basic one.
 */
package com.telnezo.jp.presentation.screens.lockout

import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.texts
import com.telnezo.jp.presentation.screens.SettingsFragment
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A locked feature explains itself and offers the upgrade to the plan that lifts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class LockoutTest {
    @Before fun open() { AccountDriver.startServer(); AccountDriver.signedIn() }
    @After fun stop() = HomeScreens.close()

    @Test
    fun lockedTutorExplainsAndLeadsToThePremiumPlusPage() {
        val main = HomeScreens.open(SettingsFragment::class.java)
        // The bottom bar's My Teacher tab (the settings list has a row of that name too).
        HomeScreens.click(main.getString(R.string.tab_my_teacher), within = main.requireViewById(R.id.bottom_menu))
        // Waits on the description first, then asserts the title once the screen is up.
        AccountDriver.until("the lockout screen") { shown(main.getString(LockoutSource.MY_TEACHER.descriptionId)) }
        assertTrue(shown(main.getString(LockoutSource.MY_TEACHER.titleId)))
        User.look()
        AccountDriver.tap(main.getString(R.string.upgrade_now))
        // next(main) is the intent the upgrade tap started.
        val upgrade = AccountDriver.next(main)
        assertEquals(UpgradeAccountActivity::class.java.name, upgrade.component!!.className)
        // Robolectric only records the start, so the upgrade screen is set up by hand from that
        // intent.
        Robolectric.buildActivity(UpgradeAccountActivity::class.java, upgrade).setup()
        // The page the upgrade screen opens on is titled with its plan.
        fun page(plan: Int) = main.getString(R.string.subscription_page_title, main.getString(plan))
        AccountDriver.until("the Premium PLUS page") { page(R.string.subscription_pages_premium_plus_name) in texts() }
        // Checked only after the Premium PLUS page shows, so that the Basic title's absence is not
        // just a screen still loading.
        assertFalse(page(R.string.subscription_pages_basic_name) in texts())
        User.look()
    }
}
