package com.telnezo.jp.presentation.screens.lockout

import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.app
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J26: a locked feature explains itself and offers the upgrade. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class LockoutTest {
    @Before fun open() { AccountDriver.startServer(); AccountDriver.signedIn() }
    @After fun stop() = AccountDriver.stopServer()

    @Test
    fun lockedVideoExplainsAndLeadsToUpgrade() {
        val args = LockoutScreenFragmentArgs(source = LockoutSource.VIDEO.name).toBundle()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.intent(app, LockoutScreenFragment::class.java, args)).setup().get()
        AccountDriver.until("the lockout screen") { shown(main.getString(LockoutSource.VIDEO.titleId)) }
        assertTrue(shown(main.getString(LockoutSource.VIDEO.descriptionId)))
        AccountDriver.tap(main.getString(R.string.upgrade_now))
        assertEquals(UpgradeAccountActivity::class.java.name, AccountDriver.next(main).component!!.className)
    }
}
