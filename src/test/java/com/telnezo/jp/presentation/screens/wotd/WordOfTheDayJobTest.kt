package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.TutorJobsSession.app
import com.telnezo.jp.TutorJobsSession.waitFor
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragment
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** J16: the dashboard's word-of-the-day panel opens today's word, shown with its samples, and added to the word bank. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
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
        val word = words[Math.floorMod(today.hashCode(), words.size())].asJsonObject
        val id = word.get("dictionary_id").asInt
        val sample = word.getAsJsonArray("samples")[0].asJsonArray[0].asJsonObject.get("Text").asString

        val main = TutorJobsSession.launch<MainActivity>(MainActivity.intent(app, DashboardFragment::class.java))
        waitFor("the panel", seen = { TutorJobsSession.texts(main) }) { TutorJobsSession.texts(main).contains("Word of the Day") }
        // The dashboard lays the panel out below its other frames (0 high here), so the link is pressed as
        // an accessibility service presses it.
        nodes(main).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "See more" }
            .config[SemanticsActions.OnClick].action!!()
        waitFor("today's word with its sample", seen = { TutorJobsSession.texts(main) }) {
            TutorJobsSession.texts(main).let { it.any { t -> word.get("vocab").asString in t } && it.any { t -> sample in t } }
        }
        layOut(main)
        assertTrue("the word is laid out on screen", nodes(main, merged = false).any { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.joinToString() == word.get("vocab").asString && !n.boundsInRoot.isEmpty
        })
        assertEquals(false, account.wbWords.containsKey(id))

        // The round word-bank button (an icon only) opens the menu; its first item adds the word at once.
        val button = nodes(main).filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
            .maxBy { it.boundsInRoot.bottom }
        button.config[SemanticsActions.OnClick].action!!()
        AccountDriver.settle()
        layOut(main)
        AccountDriver.tap(app.resources.getQuantityString(com.telnezo.jp.R.plurals.word_bank_add, 1, 1))
        waitFor("the word in the server's word bank") { account.wbWords.containsKey(id) }
        assertTrue(account.wbWords[id]!!.isEmpty())
    }

    /** Robolectric draws no frames, so the layout pass that Compose leaves to the next draw is run here. */
    private fun layOut(main: MainActivity) =
        composeRoots(main.window.decorView).forEach { (it as androidx.compose.ui.node.RootForTest).measureAndLayoutForTest() }

    private fun nodes(main: MainActivity, merged: Boolean = true) =
        composeRoots(main.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }

    private fun composeRoots(v: android.view.View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }
}
