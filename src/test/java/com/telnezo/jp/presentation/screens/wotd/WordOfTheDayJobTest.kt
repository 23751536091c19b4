package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.ui.semantics.SemanticsActions
import com.google.gson.JsonParser
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.TutorJobsSession.app
import com.telnezo.jp.TutorJobsSession.waitFor
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragment
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/** The dashboard's word-of-the-day panel opens today's word, shown with its samples, added to the word bank, then the days before. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WordOfTheDayJobTest {

    @After
    fun stop() = TutorJobsSession.stop()

    @Test
    fun todaysWordIsShownAndAddedToTheWordBankOnTheServer() {
        val account = TutorJobsSession.signIn()
        // The server picks the day's word from the date asked for.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val words = JsonParser.parseReader(javaClass.getResourceAsStream("/stubs/server/content.json")!!.reader()).asJsonObject
            .getAsJsonObject("languages").getAsJsonObject("japanese").getAsJsonArray("words")
        fun wordFor(date: String) = words[Math.floorMod(date.hashCode(), words.size())].asJsonObject
        val word = wordFor(today)
        val id = word.get("dictionary_id").asInt
        val sample = word.getAsJsonArray("samples")[0].asJsonArray[0].asJsonObject.get("Text").asString

        val main = TutorJobsSession.launch<MainActivity>(MainActivity.intent(app, DashboardFragment::class.java))
        waitFor("the panel", seen = { TutorJobsSession.texts(main) }) { TutorJobsSession.texts(main).contains("Word of the Day") }
        User.look()
        User.tap("See more")
        waitFor("today's word with its sample", seen = { TutorJobsSession.texts(main) }) {
            TutorJobsSession.texts(main).let { it.any { t -> word.get("vocab").asString in t } && it.any { t -> sample in t } }
        }
        assertEquals(false, account.wbWords.containsKey(id))
        User.look() // the word and its sample laid out in the window, readable

        // The round word-bank button (56dp, an icon the code leaves without a label) opens the menu; its first item adds the word at once.
        val round = (56 * app.resources.displayMetrics.density).roundToInt()
        User.tap { n -> SemanticsActions.OnClick in n.config && n.size.width == round && n.size.height == round }
        User.look()
        User.tap(app.resources.getQuantityString(com.telnezo.jp.R.plurals.word_bank_add, 1, 1))
        waitFor("the word in the server's word bank") { account.wbWords.containsKey(id) }
        assertTrue(account.wbWords[id]!!.isEmpty())
        User.look() // with the snackbar that tells the word was added

        // The previous-day arrow shows the server's word for each earlier day under that day's date (the
        // date tells the days apart where two days have the same word).
        val day = Calendar.getInstance()
        repeat(2) {
            day.add(Calendar.DAY_OF_YEAR, -1)
            val header = SimpleDateFormat("MMM d, yyyy", Locale.US).format(day.time)
            val vocab = wordFor(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)).get("vocab").asString
            User.tap("previous day button")
            waitFor("the word of $header", seen = { TutorJobsSession.texts(main) }) {
                TutorJobsSession.texts(main).let { header in it && it.any { t -> vocab in t } }
            }
            User.look()
        }
    }
}
