/*
 * Robolectric tests of the settings screen in MainActivity for an account registered and signed in
 * on the local server. Each test acts through User's taps and strokes and AccountDriver's dialog
 * helpers, then checks the app's preferences, the server's record of the account, or the intent
 * the screen started. The activity's controller is kept so that a test can destroy the screen and
 * build it again with show(). Teardown destroys the screen before resetting the night mode and
 * stopping the server.
 */
package com.telnezo.jp.presentation.screens

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.graphics.PointF
import android.os.Environment
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference
import com.android.billingclient.api.BillingClient
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver.app
import com.telnezo.jp.presentation.screens.AccountDriver.press
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.login.SignInActivity
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.presentation.screens.main.MainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import stubs.billing.StubBillingForTests
import stubs.server.ServerState

/** The settings screen of a signed-in learner. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class SettingsTest {
    /**
     * The server's record of the signed-in learner; tests read its password, isCampaign and
     * subscription to see what the app sent.
     */
    private lateinit var account: ServerState.Account
    private lateinit var screen: ActivityController<MainActivity>
    /**
     * A getter, so after show() builds a new controller it returns the new activity, not the
     * destroyed one.
     */
    private val settings get() = screen.get()

    @Before fun open() {
        AccountDriver.startServer()
        account = AccountDriver.signedIn()
        show()
    }

    /**
     * Used by open() and again by a test that needs the screen built under different conditions.
     */
    private fun show() {
        screen = Robolectric.buildActivity(MainActivity::class.java, MainActivity.intent(app, SettingsFragment::class.java)).setup()
        AccountDriver.settle()
    }

    @After fun stop() {
        // Gone before the mode is reset, so that AppCompat has no activity of this test to recreate.
        if (!settings.isDestroyed) screen.pause().stop().destroy()
        // The default night mode is process-wide, so without this reset the dark mode set by a
        // test would carry into every later test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AccountDriver.stopServer()
    }

    @Test
    fun darkModeIsSavedAndApplied() {
        // Activities of earlier test classes are never destroyed, and AppCompat would recreate each of
        // them in the new mode: it is told of this screen's only.
        @Suppress("UNCHECKED_CAST")
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<WeakReference<AppCompatDelegate>>
        // Compared by identity: entries for other activities go, and so does any entry whose
        // activity was collected, since its get() gives null.
        delegates.removeAll { it.get() !== settings.delegate }
        // By day the fragment greys the disabled "Restore purchase" with android's darker_gray (2.3:1 on white).
        User.look("restorePurchase")
        // The row's value, "Use System Settings", is what the learner taps to change it.
        User.tap("Use System Settings")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, app.component.preferences.darkModeSettings)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Applying the mode recreates the activity through the looper, so the new value shows only
        // after waiting.
        until("the dark mode shown") { shown("Always On") }
        User.look()
    }

    @Test
    fun textSizeIsSetByDraggingTheBar() {
        User.tap(app.getString(R.string.text_size))
        User.look()
        val preview = settings.requireViewById<TextView>(R.id.fakeTextView)
        // Dividing by the current scale gives the base size whatever scale the learner had; e.g.
        // 24 px at scale 1.5 gives 16 px, so 1.5 must show 24 px again.
        val unscaled = preview.textSize / app.component.preferences.textScale
        // The thumb dragged to the middle of the track: the fourth of the seven steps.
        val bar = settings.requireViewById<SeekBar>(R.id.seekBar)
        // Maps a fraction of the track to a point in the bar's own pixels; e.g. width 300,
        // paddings 20 and 20: the track is 260, so 0.5 gives x = 20 + 130 = 150.
        val at = { part: Float -> PointF(bar.paddingLeft + part * (bar.width - bar.paddingLeft - bar.paddingRight), bar.height / 2f) }
        // Starts at the thumb's current place, progress over max, so the finger lands on the
        // thumb.
        User.stroke(bar, at(bar.progress / bar.max.toFloat()), at(0.5f))
        assertEquals(1.5f, app.component.preferences.textScale)
        assertEquals(unscaled * 1.5f, preview.textSize, 0.5f)
        assertTrue(shown("150%"))
    }

    /**
     * Two dialogs in turn: the first takes the old password, and its positive button opens the
     * second, where the new password is entered twice so that both fields match. It does not wait
     * for the server; callers do.
     */
    private fun changePassword(old: String, new: String) {
        User.tap(app.getString(R.string.settings_change_password))
        User.look()
        AccountDriver.dialog().requireViewById<EditText>(R.id.old_password).setText(old)
        press(DialogInterface.BUTTON_POSITIVE)
        val second = AccountDriver.dialog()
        second.requireViewById<EditText>(R.id.new_password_input).setText(new)
        second.requireViewById<EditText>(R.id.repeat_password_input).setText(new)
        User.look()
        press(DialogInterface.BUTTON_POSITIVE)
    }

    @Test
    fun passwordChangeRefusesAWrongOldPasswordAndTakesTheRightOne() {
        changePassword("wrong-old-pass", "brand-new-pass-2")
        until("the server's refusal") { shown("The current password is wrong.") }
        User.look()
        assertEquals(AccountDriver.PASSWORD, account.password)
        // Closes the refusal message, so the next attempt starts from the settings screen again.
        press(DialogInterface.BUTTON_POSITIVE)

        changePassword(AccountDriver.PASSWORD, "brand-new-pass-2")
        // The server's record is awaited first, then the message the app shows once the change
        // succeeded.
        until("the new password on the server") { account.password == "brand-new-pass-2" }
        until("the success message") { shown("Your password was successfully changed") }
    }

    @Test
    fun passwordChangeWithoutAConnectionClosesTheWaitAndKeepsThePassword() {
        // With no active network, the change must fail before reaching the server.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        changePassword(AccountDriver.PASSWORD, "brand-new-pass-2")
        until("the wait closed") { !shown(app.getString(R.string.changing_password)) }
        assertEquals(AccountDriver.PASSWORD, account.password)
        // tap searches only the window on top, so a wait dialog still showing would make this tap
        // fail.
        User.tap(app.getString(R.string.text_size))
    }

    @Test
    fun notificationChoiceIsSavedToTheServer() {
        val sales = settings.requireViewById<CompoundButton>(R.id.salesNotificationsSwitch)
        // Both ways, so that one of them differs from what the server had.
        repeat(2) {
            User.tap(app.getString(R.string.settings_sales_notifications))
            // Read after the tap, so the expected value follows the switch's new state: checked
            // means 1, unchecked 0.
            val wanted = if (sales.isChecked) 1 else 0
            until("sales notifications $wanted on the server") { account.isCampaign == wanted }
        }
    }

    @Test
    fun restorePurchaseIsOfferedDisabledAndChangesNothing() {
        // This version restores nothing from settings: the row shows greyed out and its tap does nothing.
        StubBillingForTests.setPurchase("illmobile.japanese.monthlypremium", BillingClient.ProductType.SUBS)
        assertFalse(settings.requireViewById<View>(R.id.restorePurchase).isEnabled)
        User.tap(app.getString(R.string.restore_purchase))
        assertEquals("free", account.subscription)
    }

    @Test
    fun movingLessonsToTheSdCardMakesItTheirPlace() {
        // An SD card is in when the screen opens (the screen hides the row while there is none).
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true)
        // The row's presence is settled when the screen opens, so the screen is destroyed and
        // built again after the card is set up.
        screen.pause().stop().destroy()
        show()
        User.tap(app.getString(R.string.settings_store_lessons_in_sd))
        // Confirms the move in the dialog that the row opens.
        press(DialogInterface.BUTTON_POSITIVE)
        until("the SD card as the lessons' place") { app.component.preferences.isStoreLessonsInSD() }
        // The switch is read after a pause and resume, once the preference has been saved.
        screen.pause().resume()
        assertTrue(settings.requireViewById<CompoundButton>(R.id.storeLessonsInSdSwitch).isChecked)
    }

    @Test
    fun logoutSignsOutAndLeavesForSignIn() {
        User.tap(app.getString(R.string.settings_sign_out))
        press(DialogInterface.BUTTON_POSITIVE)
        // press settles the looper, so the sign-out is expected to be complete by the time it
        // returns.
        assertFalse(app.component.account.isAuthorized)
        assertEquals(SignInActivity::class.java.name, AccountDriver.next(settings).component!!.className)
    }

    @Test
    fun pageLanguageAndUpgradeRowsOpenTheirScreens() {
        // Each row is paired with the string of the page it should open; the row pushes the web
        // view fragment with that string as its url argument.
        for ((row, url) in listOf(R.string.title_fragment_settings_subscribe_terms_of_use to R.string.tos_url,
                R.string.title_fragment_settings_subscribe_privacy_policy to R.string.privacy_policy_url)) {
            User.tap(app.getString(row))
            val page = HomeScreens.nav(settings).currentBackStackEntry!!
            assertEquals(R.id.webViewFragment, page.destination.id)
            assertEquals(app.getString(url), page.arguments!!.getString("url"))
            // Goes back, then settles, so the settings rows are on screen again before the next
            // row is tapped.
            settings.onBackPressedDispatcher.onBackPressed()
            AccountDriver.settle()
        }
        // These rows start activities instead; each next call takes one intent, so the two checks
        // follow the order of the taps.
        User.tap(app.getString(R.string.change_language))
        assertEquals(ChooseLanguageActivity::class.java.name, AccountDriver.next(settings).component!!.className)
        User.tap(app.getString(R.string.upgrade_account))
        assertEquals(UpgradeAccountActivity::class.java.name, AccountDriver.next(settings).component!!.className)
    }
}
