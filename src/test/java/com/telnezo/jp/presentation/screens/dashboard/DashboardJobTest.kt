package com.telnezo.jp.presentation.screens.dashboard

import android.view.View
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.main.HomeScreens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ServerState

/** J6: the home dashboard of a signed-in learner on a free plan who follows two pathways. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class DashboardJobTest {
    private lateinit var account: ServerState.Account

    @Before fun open() {
        AccountDriver.startServer()
        account = AccountDriver.signedIn()
        account.myPathways += listOf(101, 102)
    }

    @After fun stop() = HomeScreens.close()

    @Test
    fun dashboardShowsCampaignMyPathwaysAndTheBarsOfAFreeUnverifiedAccount() {
        val main = HomeScreens.open(DashboardFragment::class.java)
        // The server runs a campaign: its dialog comes first.
        until("the campaign") { shown("Spring Sale") }
        HomeScreens.click("No, Thank You")
        until("my pathways") { shown("Introduction to Japanese") && shown("Japanese on the Go") }
        assertTrue(main.requireViewById<View>(R.id.upgradeBar).isShown)
        assertTrue(main.requireViewById<View>(R.id.verifyEmailBar).isShown)
        assertFalse(main.requireViewById<View>(R.id.accountHoldBar).isShown)
        main.requireViewById<View>(R.id.moreButton).performClick()
        until("the more menu") { HomeScreens.fragments(main.supportFragmentManager).any { it is MoreMenuDialog && it.dialog?.isShowing == true } }
    }
}
