package com.telnezo.jp.presentation.screens

import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatDelegate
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
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AccountDriver.stopServer()
    }

    private fun click(id: Int) {
        settings.requireViewById<View>(id).performClick()
        AccountDriver.settle()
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
    fun notificationChoiceIsSavedToTheServer() {
        val sales = settings.requireViewById<CompoundButton>(R.id.salesNotificationsSwitch)
        // Both ways, so that one of them differs from what the server had.
        repeat(2) {
            sales.performClick()
            val wanted = if (sales.isChecked) 1 else 0
            until("sales notifications $wanted on the server") { account.isCampaign == wanted }
        }
    }



}
