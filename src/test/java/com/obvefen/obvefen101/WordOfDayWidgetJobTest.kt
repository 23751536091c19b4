package com.obvefen.obvefen101

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.widget.Spinner
import android.widget.TextView
import com.google.gson.JsonParser
import com.telnezo.jp.TutorJobsSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** J27: a widget is added, its language chosen on the configuration screen, and it shows the server's word. */
@RunWith(RobolectricTestRunner::class)
class WordOfDayWidgetJobTest {

    @After
    fun stop() = TutorJobsSession.stop()

    @Test
    fun configuringAWidgetShowsTodaysWordOfTheChosenLanguage() {
        TutorJobsSession.signIn()
        val app = TutorJobsSession.app
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val provider = ComponentName(app, WordOfDayWidget::class.java)
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider; initialLayout = R.layout.widget_layout })
        widgets.bindAppWidgetId(7, provider) // the launcher adds the widget

        val screen = TutorJobsSession.launch<AppWidgetConfigurationActivity>(
            Intent(app, AppWidgetConfigurationActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        )
        val spinner = screen.requireViewById<Spinner>(R.id.spinner)
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "Japanese" })
        screen.requireViewById<android.view.View>(R.id.action_button).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(7, shadowOf(screen).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertEquals("Japanese", WordOfDayWidget.getWidgetPreferences(app).getString("com.telnezo.jp.appwidget.language_7", null))

        // The server picks the day's word from the date the widget asks for.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = WordOfDayWidget.getWidgetTimeZone() }.format(Date())
        val words = JsonParser.parseReader(javaClass.getResourceAsStream("/stubs/server/content.json")!!.reader()).asJsonObject
            .getAsJsonObject("languages").getAsJsonObject("japanese").getAsJsonArray("words")
        val word = words[Math.floorMod(day.hashCode(), words.size())].asJsonObject
        fun text(id: Int) = widgets.getViewFor(7)?.findViewById<TextView>(id)?.text?.toString()
        TutorJobsSession.waitFor("the word on the widget") { text(R.id.text_vocab) == word.get("vocab").asString }
        assertEquals(word.get("english").asString, text(R.id.text_word))
        assertEquals("Word of day: Japanese", text(R.id.text_title))
    }
}
