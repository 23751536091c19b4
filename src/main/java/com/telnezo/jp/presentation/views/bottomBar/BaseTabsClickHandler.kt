/*
 * Builds click listeners for the navigation tabs and drawer entries. Each listener does one thing:
 * it starts MainActivity hosting a given fragment class, launches a separate activity, opens or
 * closes the drawer, or shows a dialog. The My Teacher and Word Bank listeners check permissions
 * when clicked and, if access is denied, open the lockout screen tagged with the blocked feature.
 * A new listener is built on every call. It captures the constructor's context, fragment manager
 * and drawer, so it acts on those objects at click time.
 */
package com.telnezo.jp.presentation.views.bottomBar

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationView
import com.telnezo.jp.R
import com.telnezo.jp.core.CoreApplication
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.presentation.BaseNavigationActivity
import com.telnezo.jp.presentation.screens.SettingsFragment
import com.telnezo.jp.presentation.screens.browse.LibraryFragment
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragment
import com.telnezo.jp.presentation.screens.download.DownloadDialogFragment
import com.telnezo.jp.presentation.screens.lockout.LockoutScreenFragment
import com.telnezo.jp.presentation.screens.lockout.LockoutSource
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsStarter
import com.telnezo.jp.presentation.screens.newest.NewestFragment
import com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsFragment
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.telnezo.jp.presentation.screens.wordbank.labels.WordBankLabelsFragment

abstract class BaseTabsClickHandler(
        val context: Context,
        val fragmentManager: FragmentManager,
        val drawerLayout: DrawerLayout,
        val navigationDrawer: NavigationView
) : TabsClickHandler {

    /**
     * Read from the application component on every access and never cached, so a permission check
     * inside a listener reflects the state at click time.
     */
    private val permissions: Permissions
        get() {
            return CoreApplication.instance
                    .coreComponent
                    .permissions
        }

    /**
     * The bundle carries the enum constant's name under the key "source", for example "WORD_BANK",
     * together with the request to show LockoutScreenFragment in MainActivity.
     */
    private fun callLockoutScreen(lockoutSource: LockoutSource) {
        val bundle = Bundle()
        bundle.putString("source", lockoutSource.name)
        MainActivity.start(context, LockoutScreenFragment::class.java, bundle)
    }

    override fun onLibrary(): View.OnClickListener = View.OnClickListener {
        MainActivity.start(context, OfflineLessonsFragment::class.java)
    }

    override fun onBrowse(): View.OnClickListener = View.OnClickListener {
        MainActivity.start(context, LibraryFragment::class.java)
    }

    override fun onHome(): View.OnClickListener = View.OnClickListener {
        MainActivity.start(context, DashboardFragment::class.java)
    }

    /**
     * The drawer is closed first, so the dialog opens over the screen with no drawer left open.
     * The tag names the dialog fragment in the fragment manager.
     */
    override fun onDownloads(): View.OnClickListener = View.OnClickListener {
        drawerLayout.closeDrawer(navigationDrawer)
        DownloadDialogFragment.newInstance().show(fragmentManager, "DOWNLOAD MANAGER")
    }

    override fun onMore(): View.OnClickListener = View.OnClickListener {
        drawerLayout.openDrawer(navigationDrawer)
    }

    override fun onMyAssignments(): View.OnClickListener = View.OnClickListener {
        MyAssignmentsStarter.start(context)
    }

    /**
     * An explicit intent is built with setClass, so this listener starts only MyTeacherActivity,
     * and only when the permission check passes.
     */
    override fun onMyTeacher(): View.OnClickListener = View.OnClickListener {
        if (permissions.isMyTeacherAvailable()) {
            val myTeacherIntent = Intent()
            myTeacherIntent.setClass(context, MyTeacherActivity::class.java)
            context.startActivity(myTeacherIntent)
        } else {
            callLockoutScreen(LockoutSource.MY_TEACHER)
        }
    }

    /**
     * Starts the upgrade screen unconditionally, with no permission check.
     */
    override fun onUpgrade(): View.OnClickListener = View.OnClickListener {
        val upgrade = Intent()
        upgrade.setClass(context, UpgradeAccountActivity::class.java)
        context.startActivity(upgrade)
    }

    override fun onWordBank(): View.OnClickListener = View.OnClickListener {
        if (permissions.isWordBankAvailable()) {
            MainActivity.start(context, WordBankLabelsFragment::class.java)
        } else {
            callLockoutScreen(LockoutSource.WORD_BANK)
        }
    }

    /**
     * Two failures land in the catch block: a ClassCastException when the context is not a
     * BaseNavigationActivity, and an ActivityNotFoundException when nothing can handle the view
     * intent.
     */
    override fun onHelp(): View.OnClickListener = View.OnClickListener {
        try {
            // The language enum's name is lowercased for the query parameter, so a constant named
            // ENGLISH becomes "english".
            val language = (context as BaseNavigationActivity)
                    .language.name.lowercase()
            val url = "https://support.studyapp.example/hc?language=$language"
            context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            // The help page could not be opened, show a non-cancelable message instead
            val alertDialog = AlertDialog.Builder(context)
            val message = context.resources.getString(R.string.help_contact_message)
            alertDialog.setMessage(message)
            alertDialog.setCancelable(false)
            // Because the dialog is not cancelable, the back key and outside touches do not close
            // it, and this button is the only way to dismiss it.
            alertDialog.setPositiveButton("OK") { di, _ ->
                di.dismiss()
            }
            alertDialog.show()
        }
    }

    /**
     * Shows NewestFragment inside MainActivity, the same way the library, browse and home tabs
     * show their fragments.
     */
    override fun onNewest(): View.OnClickListener = View.OnClickListener {
        MainActivity.start(context, NewestFragment::class.java)
    }

    /**
     * Shows SettingsFragment inside MainActivity with no extra arguments and no permission check.
     */
    override fun onSettings(): View.OnClickListener = View.OnClickListener {
        MainActivity.start(context, SettingsFragment::class.java)
    }
}
