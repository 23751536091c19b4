/*
 * Follows two pathways, opens the dashboard, and from "All pathways" drags one card above the
 * other and later removes one, waiting each time for the server's list and the screen to agree.
 * The setup runs in order: the account state is set before the dashboard opens, and the campaign
 * dialog is dismissed before any other tap. The helpers find the editable cards in the list and
 * drag them by touch.
 */
package com.telnezo.jp.presentation.screens.dashboard

import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.dashboard.view.PathwayViewEditable
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ServerState

/** My pathways edited from the dashboard's "All pathways": reordered and removed, saved to the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class EditPathwaysJobTest {
    private lateinit var account: ServerState.Account
    private lateinit var main: MainActivity

    /**
     * The pathways are followed before the dashboard opens, so its first load already lists both.
     */
    @Before fun open() {
        AccountDriver.startServer()
        account = AccountDriver.signedIn()
        account.myPathways += listOf(101, 102)
        main = HomeScreens.open(DashboardFragment::class.java)
        until("the campaign") { shown("Spring Sale") }
        User.tap("No, Thank You")
        until("my pathways") { shown("Introduction to Japanese") && shown("Japanese on the Go") }
    }

    @After fun stop() = HomeScreens.close()

    /**
     * Waits for both the destination and a laid-out card, since navigating alone does not mean the
     * list is filled.
     */
    private fun editPathways() {
        User.tap(main.getString(R.string.all_pathways))
        until("the pathways to edit") { HomeScreens.nav(main).currentDestination?.id == R.id.editPathwaysFragment && card("Japanese on the Go") != null }
        User.look()
    }

    /**
     * Every child of the list is cast to PathwayViewEditable. Returns null when the list is
     * missing or no shown card has that title, so callers can wait for a card to appear or to go
     * away.
     */
    private fun card(title: String): PathwayViewEditable? = main.findViewById<RecyclerView>(R.id.rvIncomePathwaysList)
        ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as PathwayViewEditable } }
        ?.firstOrNull { it.binding.title.text == title && it.isShown }

    /**
     * A finger holds [from] until the drag starts, then moves it a little past the middle of [onto]
     * (a card swaps once the dragged one passes the other's edge) and lifts.
     */
    private fun drag(from: View, onto: View) {
        // Left and top are relative to the parent, so the centres and the stroke are in the
        // parent's coordinates.
        val centre = { v: View -> PointF(v.left + v.width / 2f, v.top + v.height / 2f) }
        val (a, b) = centre(from) to centre(onto)
        // For example, from a centre y of 300 onto 100, the finger ends at 300 + (100 − 300) ×
        // 1.25 = 50, a quarter of the gap past the target's centre.
        User.stroke(from.parent as View, a, PointF(a.x + (b.x - a.x) * 1.25f, a.y + (b.y - a.y) * 1.25f), hold = true)
    }

    @Test
    fun reorderedAndRemovedPathwaysAreSaved() {
        editPathways()
        drag(card("Japanese on the Go")!!, card("Introduction to Japanese")!!)
        User.tap(main.getString(R.string.save))
        // The dragged pathway, 102, now comes first on the server.
        until("the new order on the server") { account.myPathways == listOf(102, 101) }
        until("the dashboard in the new order") {
            // This holds only when both titles are present with "Japanese on the Go" first. A
            // missing first title gives −1, which is outside the range, and a missing second title
            // gives an empty range.
            HomeScreens.nav(main).currentDestination?.id == R.id.dashboardFragment &&
                AccountDriver.texts().let { it.indexOf("Japanese on the Go") in 0 until it.indexOf("Introduction to Japanese") }
        }

        editPathways()
        // Limiting the tap to that card presses its own remove button, not another card's.
        User.tap(main.getString(R.string.edit_pathways_remove), within = card("Introduction to Japanese"))
        User.look()
        // Removal waits for this confirmation.
        User.tap(main.getString(R.string.delete_pathway_yes))
        until("the pathway removed on the server") { account.myPathways == listOf(102) }
        until("the pathway gone from the list") { card("Introduction to Japanese") == null }
    }
}
