/*
 * Maps each tab or drawer entry to a click action: every TabsClickHandler method returns a new
 * View.OnClickListener that passes this handler and the tapped view to a private companion
 * function. Most of those functions navigate the shared NavController to a fragment destination.
 * Others open or close the drawer, or start an activity through the stored context. My Teacher and
 * Word Bank first check Permissions when tapped and fall back to callLockoutScreen. The help entry
 * builds a language-specific web link and shows an alert if anything in that path throws.
 */
package com.telnezo.jp.presentation.screens.main

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView
import com.telnezo.jp.R
import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.presentation.BaseNavigationActivity
import com.telnezo.jp.presentation.screens.lockout.LockoutSource
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import com.telnezo.jp.presentation.screens.my_assignments.MyAssignmentsStarter
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.telnezo.jp.presentation.views.bottomBar.TabsClickHandler
import com.telnezo.jp.utils.extensions.isTablet

/**
 * The context does two jobs: it starts activities, and for help it is cast to
 * BaseNavigationActivity. With any other context type, that cast throws and the help tap ends in
 * the error dialog.
 */
class MainTabsClickHandler(
  private val navController: NavController,
  private val context: Context,
  private val fragmentManager: FragmentManager,
  private val drawerLayout: DrawerLayout,
  private val navigationDrawer: NavigationView,
  private val permissions: Permissions
) : TabsClickHandler {

  /**
   * The lambda captures this handler, so the companion functions can read its private fields
   * through the passed instance.
   */
  override fun onHelp(): View.OnClickListener {
    return View.OnClickListener { view -> onHelpClick(this, view) }
  }

  override fun onLibrary(): View.OnClickListener {
    return View.OnClickListener { view -> onLibraryClick(this, view) }
  }

  override fun onMyTeacher(): View.OnClickListener {
    return View.OnClickListener { view -> onMyTeacherClick(this, view) }
  }

  override fun onHome(): View.OnClickListener {
    return View.OnClickListener { view -> onHomeClick(this, view) }
  }

  override fun onNewest(): View.OnClickListener {
    return View.OnClickListener { view -> onNewestClick(this, view) }
  }

  override fun onWordBank(): View.OnClickListener {
    return View.OnClickListener { view -> onWordBankClick(this, view) }
  }

  override fun onSettings(): View.OnClickListener {
    return View.OnClickListener { view -> onSettingsClick(this, view) }
  }

  override fun onUpgrade(): View.OnClickListener {
    return View.OnClickListener { view -> onUpgradeClick(this, view) }
  }

  override fun onBrowse(): View.OnClickListener {
    return View.OnClickListener { view -> onBrowseClick(this, view) }
  }

  override fun onMyAssignments(): View.OnClickListener {
    return View.OnClickListener { view -> onMyAssignmentsClick(this, view) }
  }

  override fun onMore(): View.OnClickListener {
    return View.OnClickListener { view -> onMoreClick(this, view) }
  }

  override fun onDownloads(): View.OnClickListener {
    return View.OnClickListener { view -> onDownloadsClick(this, view) }
  }

  companion object {

    /**
     * Positive-button callback for the help error dialog. The which argument is ignored.
     */
    @JvmStatic
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
      dialog.dismiss()
    }

    private fun onBrowseClick(
      mainTabsClickHandler: MainTabsClickHandler,
      view: View
    ) {
      // The showBack flag is passed as a navigation argument under the same key that the word bank
      // tab uses.
      val bundle = Bundle()
      bundle.putBoolean("showBack", false)
      mainTabsClickHandler.navController.navigate(R.id.browseFragment, bundle)
    }

    private fun onDownloadsClick(
      mainTabsClickHandler: MainTabsClickHandler,
      view: View
    ) {
      // The destination depends on the form factor of the tapped view's context: tablets go to
      // downloadsFragment and all other devices go to downloadsMobileFragment.
      if (view.context.isTablet())
        mainTabsClickHandler.navController.navigate(R.id.downloadsFragment)
      else
        mainTabsClickHandler.navController.navigate(R.id.downloadsMobileFragment)
    }

    private fun onHelpClick(
      mainTabsClickHandler: MainTabsClickHandler,
      view: View
    ) {
      // Any exception from the cast, the language lookup or startActivity (for example
      // ActivityNotFoundException when no app handles the link) is caught below and becomes a
      // dialog.
      try {
        val context: Context = mainTabsClickHandler.context
        // The enum constant's name is lowercased for the query parameter, so a constant named JA
        // would be sent as ja.
        val language: String = (context as BaseNavigationActivity).language.name.lowercase()
        val url = "https://support.langcourse.example/hc?language=" + language

        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The drawer is closed only when the host is MainActivity. Other hosts go straight to the
        // browser.
        if (mainTabsClickHandler.context is MainActivity) {
          (mainTabsClickHandler.context as? MainActivity)?.closeNavigationDrawer()
        }
        mainTabsClickHandler.context.startActivity(browserIntent)
      } catch (exception: Exception) {
        // The dialog is not cancelable, so only its button dismisses it.
        val builder = AlertDialog.Builder(mainTabsClickHandler.context)
        builder.setMessage(
          mainTabsClickHandler.context.resources.getString(R.string.msg_no_app_avaialble)
        ).setCancelable(false)
          .setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which -> dismissDialog(dialog, which) })
        builder.create()
          .show()
      }
    }

    private fun onHomeClick(
      mainTabsClickHandler: MainTabsClickHandler,
      view: View
    ) {
      mainTabsClickHandler.navController.navigate(R.id.homeFragment)
    }

    private fun onLibraryClick(
      mainTabsClickHandler: MainTabsClickHandler,
      view: View
    ) {
      mainTabsClickHandler.navController.navigate(R.id.libraryFragment)
    }

    private fun onMoreClick(
      mainTabsClickHandler: MainTabsClickHandler,
      view: View
    ) {
      // This tab opens the side drawer instead of changing the navigation destination.
      mainTabsClickHandler.drawerLayout.openDrawer(mainTabsClickHandler.navigationDrawer)
    }

    private fun onMyAssignmentsClick(
      mainTabsClickHandler: MainTabsClickHandler,
      view: View
    ) {
      // Open drawers are closed first, and then the stored context is handed to
      // MyAssignmentsStarter.
      mainTabsClickHandler.drawerLayout.closeDrawers()
      MyAssignmentsStarter.start(mainTabsClickHandler.context)
    }

    private fun onMyTeacherClick(
      mainTabsClickHandler: MainTabsClickHandler,
      view: View
    ) {
      // The permission is read at click time, so a change applies on the next tap without
      // recreating the listener.
      if (mainTabsClickHandler.permissions.isMyTeacherAvailable()) {
        val intent = Intent()
        intent.setClass(mainTabsClickHandler.context, MyTeacherActivity::class.java)
        mainTabsClickHandler.context.startActivity(intent)
      } else {
        // This call uses the defaults (overrideBack false), so the lockout bundle carries only
        // source "MY_TEACHER".
        mainTabsClickHandler.callLockoutScreen(LockoutSource.MY_TEACHER)
      }
    }

    private fun onNewestClick(
      mainTabsClickHandler: MainTabsClickHandler,
      view: View
    ) {
      mainTabsClickHandler.navController.navigate(R.id.newestFragment)
    }

    private fun onSettingsClick(
      mainTabsClickHandler: MainTabsClickHandler,
      view: View
    ) {
      mainTabsClickHandler.navController.navigate(R.id.settingsFragment)
    }

    private fun onUpgradeClick(
      mainTabsClickHandler: MainTabsClickHandler,
      view: View
    ) {
      val intent = Intent()
      intent.setClass(mainTabsClickHandler.context, UpgradeAccountActivity::class.java)
      mainTabsClickHandler.context.startActivity(intent)
    }

    private fun onWordBankClick(
      mainTabsClickHandler: MainTabsClickHandler,
      view: View
    ) {
      if (mainTabsClickHandler.permissions.isWordBankAvailable()) {
        val bundle = Bundle()
        bundle.putBoolean("showBack", false)
        mainTabsClickHandler.navController.navigate(R.id.wordBankFragment, bundle)
      } else {
        // Passing overrideBack=true and showBack=false yields a bundle with source "WORD_BANK",
        // overrideBack true and showBack false.
        mainTabsClickHandler.callLockoutScreen(LockoutSource.WORD_BANK, true, false)
      }
    }
  }

  /**
   * Builds the lockout destination's arguments. The source is stored as the enum constant's name.
   * The overrideBack and showBack keys are added only when overrideBack is true, so showBack has
   * no effect whenever overrideBack is false.
   */
  private fun callLockoutScreen(
    source: LockoutSource,
    overrideBack: Boolean = false,
    showBack: Boolean = true
  ) {
    val bundle = Bundle()
    bundle.putString("source", source.name)
    if (overrideBack) {
      bundle.putBoolean("overrideBack", true)
      bundle.putBoolean("showBack", showBack)
    }
    this.navController.navigate(R.id.lockoutFragment, bundle)
  }
}
