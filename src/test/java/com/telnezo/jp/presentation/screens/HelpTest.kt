/*
 * Robolectric tests that open MainActivity on its settings fragment for a learner signed in
 * against the local server, then tap the help rows like a user and check the intent the activity
 * starts or the preference it saves. Every test relies on the same order: start the server, sign
 * in, build the activity, and let the main looper settle before the first tap.
 */
package com.telnezo.jp.presentation.screens

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver.app
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Help center, rating the app, and writing to support. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class HelpTest {
    private lateinit var main: MainActivity

    /**
     * The server must be running before signedIn registers and logs in, and the login must finish
     * before the activity is built, so the settings screen opens for an authorized learner.
     */
    @Before fun open() {
        AccountDriver.startServer()
        AccountDriver.signedIn()
        main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.intent(app, SettingsFragment::class.java)).setup().get()
        AccountDriver.settle()
    }

    /**
     * stopServer also clears the billing stub, so nothing set here leaks into the next test.
     */
    @After fun stop() = AccountDriver.stopServer()

    @Test
    fun helpCenterOpensTheSupportSiteOfTheCourse() {
        User.tap(main.getString(R.string.help_menu_title))
        // next polls for up to 10 s and takes the started intent, so a second call sees only a
        // later start.
        val browser = AccountDriver.next(main)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The language query follows from the Japanese course that signedIn selects.
        assertEquals("https://support.obvefen.com/hc?language=japanese", browser.dataString)
    }

    @Test
    fun emailSupportWritesToTheChosenAddress() {
        // A fake mail activity that answers ACTION_SENDTO with a mailto scheme, so a lookup for an
        // app that can send mail finds one.
        val mail = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
            addDataScheme("mailto")
            addDataType("message/rfc822")
        })
        User.tap(main.getString(R.string.email_support_title))
        User.look()
        // Picks the first heading; the assertion below pairs it with the first entry of
        // contact_emails, so both arrays must keep the same order.
        User.tap(main.resources.getStringArray(R.array.choose_email_headings)[0])
        val email = AccountDriver.next(main)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // Only the start of the data is checked, so anything after the address in the mailto URI
        // is left free.
        assertTrue(email.dataString!!.startsWith("mailto:" + main.resources.getStringArray(R.array.contact_emails)[0]))
    }

    @Test
    fun rateDialogAfterEnoughEventsOpensTheStorePage() {
        // Two rate events are counted; the dialog may appear only after work off the main looper,
        // hence the wait below.
        repeat(2) { app.component.rateEventsObserver.countRateEvent() }
        AccountDriver.until("the rate dialog") { AccountDriver.shown(main.getString(R.string.rate_title)) }
        User.look()
        AccountDriver.press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(main.getString(R.string.google_app_url), AccountDriver.next(main).dataString)
        // Pressing the positive button both opens the store page and marks the app as rated in the
        // preferences.
        assertTrue(app.component.preferences.isAlreadyRated)
    }
}
