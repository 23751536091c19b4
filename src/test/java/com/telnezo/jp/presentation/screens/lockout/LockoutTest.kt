package com.telnezo.jp.presentation.screens.lockout

import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J26: a locked feature explains itself and offers the upgrade. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class LockoutTest {
    @Before fun open() { AccountDriver.startServer(); AccountDriver.signedIn() }
    @After fun stop() = HomeScreens.close()

    @Test
    fun lockedVideoExplainsAndLeadsToUpgrade() {
        val args = LockoutScreenFragmentArgs(source = LockoutSource.VIDEO.name).toBundle()
        val main = HomeScreens.open(LockoutScreenFragment::class.java, args)
        AccountDriver.until("the lockout screen") { shown(main.getString(LockoutSource.VIDEO.titleId)) }
        assertTrue(shown(main.getString(LockoutSource.VIDEO.descriptionId)))
        AccountDriver.tap(main.getString(R.string.upgrade_now))
        assertEquals(UpgradeAccountActivity::class.java.name, AccountDriver.next(main).component!!.className)
    }
}
