package com.telnezo.jp.presentation.screens

import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference
import com.android.billingclient.api.BillingClient
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver.app
import com.telnezo.jp.presentation.screens.AccountDriver.press
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.login.SignInActivity
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import stubs.billing.StubBillingForTests
import stubs.server.ServerState

/** J24: the settings screen of a signed-in learner. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class SettingsTest {
    private lateinit var account: ServerState.Account
    private lateinit var screen: ActivityController<MainActivity>
    private val settings get() = screen.get()

    @Before fun open() {
        AccountDriver.startServer()
        account = AccountDriver.signedIn()
        screen = Robolectric.buildActivity(MainActivity::class.java, MainActivity.intent(app, SettingsFragment::class.java)).setup()
        AccountDriver.settle()
    }

    @After fun stop() {
        // Gone before the mode is reset, so that AppCompat has no activity of this test to recreate.
        if (!settings.isDestroyed) screen.pause().stop().destroy()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AccountDriver.stopServer()
    }

    private fun click(id: Int) {
        settings.requireViewById<View>(id).performClick()
        AccountDriver.settle()
    }

    @Test
    fun darkModeIsSavedAndApplied() {
        // Activities of earlier test classes are never destroyed, and AppCompat would recreate each of
        // them in the new mode: it is told of this screen's only.
        @Suppress("UNCHECKED_CAST")
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<WeakReference<AppCompatDelegate>>
        delegates.removeAll { it.get() !== settings.delegate }
        click(R.id.darkMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, app.component.preferences.darkModeSettings)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun textSizeIsSaved() {
        click(R.id.textSize)
        settings.requireViewById<SeekBar>(R.id.seekBar).progress = 3
        assertEquals(1.5f, app.component.preferences.textScale)
        assertTrue(shown("150%"))
    }

    private fun changePassword(old: String, new: String) {
        click(R.id.changePassword)
        AccountDriver.dialog().requireViewById<EditText>(R.id.old_password).setText(old)
        press(DialogInterface.BUTTON_POSITIVE)
        val second = AccountDriver.dialog()
        second.requireViewById<EditText>(R.id.new_password_input).setText(new)
        second.requireViewById<EditText>(R.id.repeat_password_input).setText(new)
        press(DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun passwordChangeRefusesAWrongOldPasswordAndTakesTheRightOne() {
        changePassword("wrong-old-pass", "brand-new-pass-2")
        until("the server's refusal") { shown("The current password is wrong.") }
        assertEquals(AccountDriver.PASSWORD, account.password)
        press(DialogInterface.BUTTON_POSITIVE)

        changePassword(AccountDriver.PASSWORD, "brand-new-pass-2")
        until("the new password on the server") { account.password == "brand-new-pass-2" }
        until("the success message") { shown("Your password was successfully changed") }
    }

    @Test
    fun notificationChoiceIsSavedToTheServer() {
        val sales = settings.requireViewById<CompoundButton>(R.id.salesNotificationsSwitch)
        // Both ways, so that one of them differs from what the server had.
        repeat(2) {
            sales.performClick()
            val wanted = if (sales.isChecked) 1 else 0
            until("sales notifications $wanted on the server") { account.isCampaign == wanted }
        }
    }

    @Test
    fun restorePurchaseIsOfferedDisabledAndChangesNothing() {
        // This version restores nothing from settings: the row shows greyed out and its tap does nothing.
        StubBillingForTests.setPurchase("illmobile.japanese.monthlypremium", BillingClient.ProductType.SUBS)
        val restore = settings.requireViewById<View>(R.id.restorePurchase)
        assertTrue(restore.isShown)
        assertFalse(restore.isEnabled)
        click(R.id.restorePurchase)
        assertEquals("free", account.subscription)
    }

    @Test
    fun movingLessonsToTheSdCardMakesItTheirPlace() {
        // An SD card is in.
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true)
        screen.pause().resume()
        val sd = settings.requireViewById<CompoundButton>(R.id.storeLessonsInSdSwitch)
        assertTrue(sd.isShown)
        sd.performClick()
        press(DialogInterface.BUTTON_POSITIVE)
        until("the SD card as the lessons' place") { app.component.preferences.isStoreLessonsInSD() }
        screen.pause().resume()
        assertTrue(sd.isChecked)
    }

    @Test
    fun logoutSignsOutAndLeavesForSignIn() {
        click(R.id.signOut)
        press(DialogInterface.BUTTON_POSITIVE)
        assertFalse(app.component.account.isAuthorized)
        assertEquals(SignInActivity::class.java.name, AccountDriver.next(settings).component!!.className)
    }
}
