/*
 * Drives the word-of-the-day home-screen widget end to end under Robolectric, with the shadowed
 * AppWidgetManager in the launcher's place. add installs the provider and binds a widget id. Each
 * test then either walks the configuration activity through User taps or sends the system's update
 * broadcast. text and assertReadable read the view that the shadow keeps for that id.
 * TutorJobsSession holds the local server and the launched screens, so stop has to run after each
 * test to release them.
 */
package com.obvefen.obvefen101

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.gson.JsonParser
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.presentation.screens.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A widget is added, its language chosen on the configuration screen, and it shows the server's word, readable on its background. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WordOfDayWidgetJobTest {

    /**
     * Runs after every test, including a failed one, so the server and the screens opened through
     * launch are gone before the next test.
     */
    @After
    fun stop() = TutorJobsSession.stop()

    private val app get() = TutorJobsSession.app
    /**
     * This is a getter, not a stored value, because the application can differ from one test to
     * the next.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
    private val provider get() = ComponentName(app, WordOfDayWidget::class.java)

    /** The launcher adds widget [id] of the app's provider. */
    private fun add(id: Int) {
        // The provider is installed before the id is bound to it, and its initialLayout gives the
        // view that getViewFor returns for the id.
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = this@WordOfDayWidgetJobTest.provider; initialLayout = R.layout.widget_layout })
        widgets.bindAppWidgetId(id, provider)
    }

    /**
     * Returns null while the widget has no view or no such TextView, so waitFor can poll it before
     * the update arrives.
     */
    private fun text(widget: Int, id: Int) = widgets.getViewFor(widget)?.findViewById<TextView>(id)?.text?.toString()

    /** Text [id] of widget [widget] stands out from the background drawn behind it (whatever the time of day's theme). */
    private fun assertReadable(widget: Int, id: Int) {
        val text = widgets.getViewFor(widget).findViewById<TextView>(id)
        // Walks up from the text through its parents to the first view with a background, because
        // the TextView itself may have none.
        val background = generateSequence(text as View) { it.parent as? View }.firstNotNullOf { it.background }
        val color = when (background) {
            is ColorDrawable -> background.color
            is GradientDrawable -> background.color!!.defaultColor
            else -> error("unknown background $background")
        }
        // 4.5 is the WCAG minimum contrast ratio for normal text; for example, white on black
        // gives 21.
        assertTrue("\"${text.text}\" on its background", ColorUtils.calculateContrast(text.currentTextColor, color) >= 4.5)
    }

    @Test
    fun configuringAWidgetShowsTodaysWordOfTheChosenLanguage() {
        // Signing in also starts the local server that answers the widget's request.
        TutorJobsSession.signIn()
        add(7)

        // The extra carries id 7, which the result intent and the preference key below must echo.
        val screen = TutorJobsSession.launch<AppWidgetConfigurationActivity>(
            Intent(app, AppWidgetConfigurationActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        )
        // Another language than the app's course (Japanese), picked from the spinner's list: the widget asks that language's own address.
        User.look()
        User.tap(screen.requireViewById<Spinner>(R.id.spinner))
        User.look()
        User.tap("Spanish")
        User.look()
        User.tap(app.getString(R.string.add_widget))

        // RESULT_OK together with the same widget id is the answer a widget configuration activity
        // gives the launcher to keep the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(7, shadowOf(screen).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // The choice is stored per widget, under a key that ends in the widget id.
        assertEquals("Spanish", WordOfDayWidget.getWidgetPreferences(app).getString("com.telnezo.jp.appwidget.language_7", null))

        // The server picks the day's word from the date the widget asks for.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = WordOfDayWidget.getWidgetTimeZone() }.format(Date())
        // Reads the Spanish word list from the stub content file on the test classpath; the
        // leading slash makes the path absolute.
        val words = JsonParser.parseReader(javaClass.getResourceAsStream("/stubs/server/content.json")!!.reader()).asJsonObject
            .getAsJsonObject("languages").getAsJsonObject("spanish").getAsJsonArray("words")
        // floorMod keeps the index within 0 until size even when the date's hash is negative; for
        // example, floorMod(-7, 5) is 3.
        val word = words[Math.floorMod(day.hashCode(), words.size())].asJsonObject
        // Hides the outer text so the rest of the test reads only widget 7.
        fun text(id: Int) = text(7, id)
        // The word comes over the network, so the view is polled until the vocab matches rather
        // than read once.
        TutorJobsSession.waitFor("the word on the widget") { text(R.id.text_vocab) == word.get("vocab").asString }
        assertEquals(word.get("english").asString, text(R.id.text_word))
        assertEquals("Spanish Word of the Day", text(R.id.text_title))
        listOf(R.id.text_title, R.id.text_vocab, R.id.text_word).forEach { assertReadable(7, it) }
    }

    @Test
    fun aWidgetWithoutAChosenLanguageShowsTheEnglishPlaceholderWhenOffline() {
        add(8)
        // With no active network the update cannot fetch a word, and the test expects the
        // placeholder.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // The system's update of a widget whose language was never chosen.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(8)))
        // The broadcast is delivered on the main looper, so it runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("English Word of the Day", text(8, R.id.text_title))
        assertEquals("word", text(8, R.id.text_word))
        // The placeholder leaves vocab empty, so only the title and the word are checked for
        // contrast below.
        assertEquals("", text(8, R.id.text_vocab))
        listOf(R.id.text_title, R.id.text_word).forEach { assertReadable(8, it) }
    }
}
