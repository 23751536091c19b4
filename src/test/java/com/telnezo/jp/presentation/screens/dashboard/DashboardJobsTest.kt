package com.telnezo.jp.presentation.screens.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.Session
import com.telnezo.jp.presentation.screens.dashboard.pathways.edit.EditPathwaysAdapter
import com.telnezo.jp.presentation.screens.dashboard.pathways.edit.EditPathwaysFragment
import com.telnezo.jp.presentation.screens.dashboard.view.PathwayViewEditable
import com.telnezo.jp.presentation.screens.upgrade.dialog.BaseCampaignDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DashboardJobsTest {

    @After
    fun stop() = Session.stop()

    /** J6: my pathways, word of the day and word bank panels, the bars a free unverified account gets, more menu, campaign. */
    @Test
    fun homeShowsPanelsBarsMoreMenuAndCampaign() {
        val account = Session.signIn(emailVerified = false) { it.myPathways.add(101) }
        val home = Session.open(DashboardFragment::class.java)
        Session.untilShown(home, "Introduction to Japanese")
        Session.untilShown(home, Session.app.getString(R.string.dashboard_word_bank))
        Session.untilShown(home, Session.app.getString(R.string.word_of_day))

        assertTrue(home.findViewById<View>(R.id.upgradeBar)!!.isShown)
        assertFalse(home.findViewById<View>(R.id.accountHoldBar)!!.isShown)
        val dashboard = Session.shown(home)
        Session.until("the campaign dialog") { dashboard.childFragmentManager.fragments.any { it is BaseCampaignDialog } }

        home.findViewById<View>(R.id.verifyEmailBar)!!.performClick()
        Session.until("a verification e-mail sent") { account.outbox.any { it.startsWith("Verify your e-mail") } }

        home.findViewById<View>(R.id.moreButton)!!.performClick()
        Session.until("the more menu") { dashboard.childFragmentManager.findFragmentByTag(MoreMenuDialog.moreDialogKey) != null }
    }

    /** J7: my pathways reordered and one removed in the edit screen, each saved to the server. */
    @Test
    fun editedPathwaysAreSavedToTheServer() {
        val account = Session.signIn { it.myPathways.addAll(listOf(101, 102)) }
        val home = Session.open(DashboardFragment::class.java)
        Session.untilShown(home, "Japanese on the Go")
        Session.tap(home, Session.app.getString(R.string.all_pathways))
        Session.until("the edit screen") { Session.shown(home) is EditPathwaysFragment }
        val list = Session.views<RecyclerView>(Session.shown(home).requireView()).first()
        Session.until("both pathways listed") { list.adapter!!.itemCount == 2 }

        (list.adapter as EditPathwaysAdapter).onItemMove(0, 1)
        Session.tap(home, Session.app.getString(R.string.save))
        Session.until("the new order saved") { account.myPathways == listOf(102, 101) }

        Session.tap(home, Session.app.getString(R.string.all_pathways))
        Session.until("the edit screen again") { Session.shown(home) is EditPathwaysFragment && Session.views<RecyclerView>(Session.shown(home).requireView()).first().childCount == 2 }
        val row = Session.views<RecyclerView>(Session.shown(home).requireView()).first().getChildAt(0) as PathwayViewEditable
        row.binding.imageRemove.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesDeleteText)!!.performClick()
        Session.until("the removal saved") { account.myPathways == listOf(101) }
        assertEquals(listOf(101), account.myPathways)
    }
}
