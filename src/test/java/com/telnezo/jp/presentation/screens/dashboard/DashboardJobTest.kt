package com.telnezo.jp.presentation.screens.dashboard

import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.app
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.ChooseLanguageActivity
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.dashboard.view.PathwayViewDetails
import com.telnezo.jp.presentation.screens.login.SignInActivity
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ServerState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The home dashboard of a signed-in learner on a free plan who follows two pathways. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class DashboardJobTest {
    private lateinit var account: ServerState.Account

    @Before fun open() {
        AccountDriver.startServer()
        account = AccountDriver.signedIn()
        account.myPathways += listOf(101, 102)
        account.completed[1101] = mutableSetOf(101)
    }

    @After fun stop() = HomeScreens.close()

    @Test
    fun freeUnverifiedLearnerSeesCampaignPathwaysBarsWordOfTheDayAndUsesTheMoreMenu() {
        val main = HomeScreens.open(DashboardFragment::class.java)
        // The server runs a campaign: its dialog comes first; the learner declines it.
        until("the campaign") { shown("Spring Sale") }
        User.look()
        User.tap("No, Thank You")
        until("my pathways") { shown("Introduction to Japanese") && shown("Japanese on the Go") }
        User.look()
        assertTrue(main.requireViewById<View>(R.id.upgradeBar).isShown)
        assertTrue(main.requireViewById<View>(R.id.verifyEmailBar).isShown)
        assertFalse(main.requireViewById<View>(R.id.accountHoldBar).isShown)
        val upgradeTitle = main.requireViewById<TextView>(R.id.upgrade_account_title)
        assertTrue(upgradeTitle.text.isNotEmpty() && upgradeTitle.width > 0 && upgradeTitle.height > 0)

        // The first pathway's card: one of its four lessons and assignments done, on a horizontal bar filled a quarter.
        val card = AccountDriver.views().filterIsInstance<PathwayViewDetails>().first { it.getTitle().text == "Introduction to Japanese" }
        val bar = card.requireViewById<ProgressBar>(R.id.progressBar)
        assertFalse(bar.isIndeterminate)
        assertEquals(2500, (bar.progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.progress).level)
        assertTrue(bar.width > bar.height && shown(app.getString(R.string.pathway_progress, "1", "4")))

        // The server's word of the day (it picks the word from the date) and its meaning, laid out under the panel's header.
        val words = JsonParser.parseReader(javaClass.getResourceAsStream("/stubs/server/content.json")!!.reader()).asJsonObject
            .getAsJsonObject("languages").getAsJsonObject("japanese").getAsJsonArray("words")
        val word = words[Math.floorMod(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()).hashCode(), words.size())].asJsonObject
        until("the word of the day") { shown(word.get("vocab").asString) }
        val header = node(app.getString(R.string.word_of_the_day))
        for (text in listOf(word.get("vocab").asString, word.get("english").asString)) {
            val bounds = node(text).boundsInRoot
            assertTrue("$text laid out under the header", !bounds.isEmpty && bounds.top >= header.boundsInRoot.bottom)
        }

        // The more menu's buttons, by their labels: the language picker, then log out.
        openMoreMenu(main)
        User.look()
        User.tap(app.getString(R.string.change_language))
        assertEquals(ChooseLanguageActivity::class.java.name, AccountDriver.next(main).component?.className)
        openMoreMenu(main)
        User.tap(app.getString(R.string.navigation_menu_logout))
        assertEquals(SignInActivity::class.java.name, AccountDriver.next(main).component?.className)
        assertFalse(app.component.account.isAuthorized)
    }

    @Test
    fun aPathwayMovedIntoTheCardOfAShorterOneFillsItsBarToItsOwnProgress() {
        // The first pathway done (its three lessons and its assignment), the second one of three; the second listed first.
        for (lesson in listOf(1102, 1103)) account.completed[lesson] = mutableSetOf(101)
        account.assignments[1501] = ServerState.AssignmentState().apply { completed = true; status = "graded" }
        account.myPathways.reverse()
        HomeScreens.open(DashboardFragment::class.java)
        until("the campaign") { shown("Spring Sale") }
        User.tap("No, Thank You")
        until("my pathways") { shown(app.getString(R.string.pathway_progress, "1", "3")) }
        val cards = { AccountDriver.views().filterIsInstance<PathwayViewDetails>().sortedBy { it.left } }

        // Reordered on another device while another app's dialog pauses the dashboard: on its return the list reloads
        // into the same cards, and the first card shows the done pathway.
        account.myPathways.reverse()
        HomeScreens.opened.single().pause().resume()
        until("the new order") { cards().firstOrNull()?.getTitle()?.text == "Introduction to Japanese" }
        val bar = cards().first().requireViewById<ProgressBar>(R.id.progressBar)
        assertEquals(4, bar.max)
        assertEquals(4, bar.progress)
        assertEquals(10000, (bar.progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.progress).level)
    }

    private fun openMoreMenu(main: MainActivity) {
        User.tap(app.getString(R.string.dashboard_more_menu))
        until("the more menu") { HomeScreens.fragments(main.supportFragmentManager).any { it is MoreMenuDialog && it.dialog?.isShowing == true } }
    }

    /** The laid-out Compose node of the screen showing [text]. */
    private fun node(text: String): SemanticsNode = User.nodes().map { it.second }
        .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
}
