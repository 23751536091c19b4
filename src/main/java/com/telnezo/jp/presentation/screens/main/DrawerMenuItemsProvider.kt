/*
 * Builds the full list of drawer entries, pairing each title string and icon with a listener taken
 * from the tabs click handler. The counts for the teacher, assignments and downloads entries are
 * read from their observers and the download queue when the list is built. Only the upgrade entry
 * gets the campaign badge decoration. Logout is handled here by handing off to the activity.
 */
package com.telnezo.jp.presentation.screens.main

import android.view.View
import com.telnezo.jp.R
import com.telnezo.jp.domain.purchases.CampaignsProvider
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.views.bottomBar.TabsClickHandler
import com.telnezo.jp.services.myTeacher.MTUnreadObserver
import com.telnezo.jp.services.my_assignment.MyAssignmentEventsObserver

class DrawerMenuItemsProvider(
    private val baseActivity: BaseActivity,
    private val downloadsService: DownloadLessonService,
    private val tabsClickHandler: TabsClickHandler,
    private val campaignsProvider: CampaignsProvider,
    private val mtUnreadObserver: MTUnreadObserver
) {

    /**
     * A new list is made on every call, so the counts are snapshots and change only when the
     * caller fetches the list again. The order here is the order the rows appear in, because the
     * adapter looks items up by position. The handler methods are called now, and the listeners
     * they return are stored.
     */
    fun getItems(): ArrayList<DrawerMenuItem> {
        return arrayListOf(
            DrawerMenuItem(baseActivity.getString(R.string.navigation_menu_home), R.drawable.navigation_drawer_home, onClick = tabsClickHandler.onHome()),
            DrawerMenuItem(baseActivity.getString(R.string.tab_title_browse), R.drawable.navigation_drawer_browse, onClick = tabsClickHandler.onBrowse()),
            DrawerMenuItem(baseActivity.getString(R.string.tab_title_my_mentor), R.drawable.navigation_drawer_my_teacher, onClick = tabsClickHandler.onMyTeacher(), count = mtUnreadObserver.lastCount),
            DrawerMenuItem(baseActivity.getString(R.string.my_assignments), R.drawable.navigation_drawer_my_assignment, onClick = tabsClickHandler.onMyAssignments(), count = MyAssignmentEventsObserver.lastUnreviewed),
            DrawerMenuItem(baseActivity.getString(R.string.tab_title_wordbank), R.drawable.navigation_drawer_wordbank, onClick = tabsClickHandler.onWordBank()),
            DrawerMenuItem(baseActivity.getString(R.string.browse_filter_title_new), R.drawable.navigation_drawer_new, onClick = tabsClickHandler.onNewest()),
            DrawerMenuItem(baseActivity.getString(R.string.navigation_drawer_library), R.drawable.navigation_drawer_library, onClick = tabsClickHandler.onLibrary()),
            DrawerMenuItem(baseActivity.getString(R.string.navigation_drawer_downloads), R.drawable.navigation_drawer_download, count = downloadsService.queue.getSize(), onClick = tabsClickHandler.onDownloads()),
            DrawerMenuItem(baseActivity.getString(R.string.tab_title_upgrade), R.drawable.navigation_drawer_upgrade, trailingDecoration = CampaignBadgeTrailingDecoration(campaignsProvider), onClick = tabsClickHandler.onUpgrade()),
            DrawerMenuItem(baseActivity.getString(R.string.common_settings), R.drawable.navigation_drawer_settings, onClick = tabsClickHandler.onSettings()),
            DrawerMenuItem(baseActivity.getString(R.string.help_menu_title), R.drawable.navigation_drawer_help, onClick = tabsClickHandler.onHelp()),
            DrawerMenuItem(baseActivity.getString(R.string.navigation_menu_logout), R.drawable.navigation_drawer_logout, onClick = this::onLogoutClick),
        )
    }

    /**
     * Has the View.OnClickListener signature, so it can serve as the logout item's listener
     * through a method reference.
     */
    private fun onLogoutClick(v: View) {
        baseActivity.logout()
    }

}
