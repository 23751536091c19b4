package com.telnezo.jp.presentation.screens.upgrade

import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.SettingsFragment
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.AccountDriver.app
import com.telnezo.jp.presentation.screens.AccountDriver.texts
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.billing.StubBillingForTests
import stubs.server.LocalApiServer
import stubs.server.ServerState

/** The upgrade screen shows the store's plans as cards, buys the selected one (the store doesn't take it: nothing changes), a campaign shows, and reads without one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class UpgradeTest {
    private lateinit var account: ServerState.Account

    @Before fun open() { AccountDriver.startServer(); account = AccountDriver.signedIn() }
    @After fun stop() = AccountDriver.stopServer()

    private fun upgrade(intent: Intent = Intent(app, UpgradeAccountActivity::class.java)) = Robolectric.buildActivity(UpgradeAccountActivity::class.java, intent).setup().get()

    @Test
    fun planCardsSellTheSelectedPlanAndAnUnpaidPurchaseChangesNothing() {
        val screen = upgrade()
        // The Premium PLUS page opens first; in the server's campaign its yearly card shows the
        // store's full price struck through beside the introductory sale price.
        AccountDriver.until("the plan cards with the store's prices") { "\$149.00" in texts() }
        assertTrue("\$199.00" in texts())
        User.look()
        AccountDriver.tap("\$26.00")
        val buy = texts().single { it.startsWith("Buy ") }
        assertTrue(buy, screen.getString(R.string.subscription_product_title_premium_plus_monthly) in buy)
        AccountDriver.tap(buy)
        assertEquals("free", account.subscription)
        assertTrue(account.purchases.isEmpty())
        assertTrue(StubBillingForTests.purchases().isEmpty())
        assertFalse(app.component.account.subscriptionHasPremium)
        // The Basic plan's page, from its tab.
        AccountDriver.tap("Basic")
        AccountDriver.until("the Basic page") { "Unlimited Basic Access" in texts() }
        User.look()
    }

    @Test
    fun aPurchaseTheStoreTakesReachesTheAccount() {
        upgrade()
        AccountDriver.until("the plan cards with the store's prices") { "\$26.00" in texts() }
        // The learner pays in the store's sheet (a test's own call: the stand-in store never takes payment).
        StubBillingForTests.deliverPurchase(StubBillingForTests.setPurchase("illmobile.japanese.monthlypremium", BillingClient.ProductType.SUBS))
        AccountDriver.until("the plan on the server") { account.subscription == "premium" }
        AccountDriver.until("the purchase acknowledged") { StubBillingForTests.purchases().single().isAcknowledged }
    }

    @Test
    fun runningCampaignColoursTheScreen() {
        val screen = upgrade()
        // The server's campaign has background colour #FFF4E0.
        AccountDriver.until("the campaign's colour") { screen.window.statusBarColor == 0xFFFFF4E0.toInt() }
    }

    @Test
    fun anExpiredPremiumPlusLearnerStillGetsTheCampaign() {
        // Only an active Premium Plus plan is left out of campaigns and sale prices.
        LocalApiServer.get().state().setSubscription(account.login, "premium+", "expired")
        runBlocking { app.component.authService.suspendLogin(account.login, AccountDriver.PASSWORD) }
        val screen = upgrade()
        AccountDriver.until("the campaign's colour") { screen.window.statusBarColor == 0xFFFFF4E0.toInt() }
    }

    @Test
    fun withNoCampaignTheBuyButtonReads() {
        // The learner changes to the Chinese course, where the server runs no campaign, and goes on from the settings.
        AccountDriver.pick("Chinese")
        runBlocking { app.component.authService.suspendLogin(account.login, AccountDriver.PASSWORD) }
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.intent(app, SettingsFragment::class.java)).setup().get()
        HomeScreens.menuRow(main, "Upgrade")
        upgrade(AccountDriver.next(main))
        AccountDriver.until("the plan cards with the store's prices") { "\$26.00" in texts() }
        User.look()
        assertTrue(texts().any { it.startsWith("Buy ") && it.endsWith(" Premium PLUS") })
    }

    @Test
    fun aSubscriptionAnswerWithoutDataGivesNoSubscriptionRatherThanAnError() {
        // As the intro's automatic sign-in asks for the learner's plan, and the server answers without a data field.
        LocalApiServer.get().state().subscriptionAnswer = "{\"errors\":[]}"
        assertNull(app.component.subscriptionRepository.getSubscription().blockingGet())
    }
}
