/*
 * Builds the bottom bar's tab items. Each TabBarItem holds its MenuTab, a false flag, a title
 * string, a pressed icon, a normal icon and a click listener that opens the tab's screen. Most
 * listeners call MainActivity.showFragment with the context and a fragment class. Downloads shows
 * a dialog fragment through the fragment manager, and My Teacher starts an activity. Because the
 * class is abstract, getMoreItem is left to subclasses.
 */
package com.telnezo.jp.presentation.views.bottomBar

import android.content.Context
import android.content.Intent
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.View

import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.SettingsFragment
import com.telnezo.jp.presentation.screens.browse.BrowseFragment
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragment
import com.telnezo.jp.presentation.screens.download.DownloadDialogFragment
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsFragment
import com.telnezo.jp.presentation.screens.wordbank.WordBankLabelsFragment

/**
 * Listeners keep references to context and fragmentManager and use them only on click, so both
 * must still be usable when a tab is tapped.
 */
abstract class BaseItemsProvider(
    private val context: Context,
    private val fragmentManager: FragmentManager
) : ItemsProvider {

    override fun getDownloadsItem(): TabBarItem {
        return TabBarItem(MenuTab.DOWNLOADS, false, R.string.downloads, R.drawable.ic_download_pressed, R.drawable.ic_download, View.OnClickListener {
            // A new dialog is made on every click, and its style is set before show, so it opens
            // with the bottom sheet theme under the tag DOWNLOAD MANAGER.
            val downloadDialogFragment = DownloadDialogFragment()
            downloadDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
            downloadDialogFragment.show(fragmentManager, "DOWNLOAD MANAGER")
        })
    }

    override fun getLibraryItem(): TabBarItem {
        return TabBarItem(MenuTab.LIBRARY, false, R.string.library, R.drawable.ic_library_pressed, R.drawable.ic_library, View.OnClickListener {
            MainActivity.showFragment(context, OfflineLessonsFragment::class.java)
        })
    }

    override fun getWordBankItem(): TabBarItem {
        return TabBarItem(MenuTab.WORD_BANK, false, R.string.wordbank, R.drawable.ic_wordbank_pressed, R.drawable.ic_wordbank, View.OnClickListener {
            MainActivity.showFragment(context, WordBankLabelsFragment::class.java)
        })
    }

    override fun getMyTeacherItem(): TabBarItem {
        return TabBarItem(MenuTab.MY_TEACHER, false, R.string.my_teacher, R.drawable.ic_teacher_pressed, R.drawable.ic_teacher, View.OnClickListener {
            // Starts MyTeacherActivity with an explicit Intent from the provider's context instead
            // of swapping a fragment in MainActivity.
            val i = Intent()
            i.setClass(context, MyTeacherActivity::class.java)
            context.startActivity(i)
        })
    }

    override fun getSettingsItem(): TabBarItem {
        return TabBarItem(MenuTab.SETTINGS, false, R.string.settings, R.drawable.ic_settings_pressed, R.drawable.ic_settings, View.OnClickListener {
            MainActivity.showFragment(context, SettingsFragment::class.java)
        })
    }

    override fun getHomeItem(): TabBarItem {
        return TabBarItem(MenuTab.HOME, false, R.string.home, R.drawable.ic_home_pressed, R.drawable.ic_home, View.OnClickListener {
            MainActivity.showFragment(context, DashboardFragment::class.java)
        })
    }

    override fun getBrowseItem(): TabBarItem {
        return TabBarItem(MenuTab.BROWSE, false, R.string.browse, R.drawable.ic_search_pressed, R.drawable.ic_search, View.OnClickListener {
            MainActivity.showFragment(context, BrowseFragment::class.java)
        })
    }

}
