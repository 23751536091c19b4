/*
 * Builds the navigation directions that leave the settings screen. The autoplay and text-size
 * routes carry no arguments. The web-view route is a data class that packs its four values into a
 * Bundle. The global actions pass their arguments straight to NavGraphDirections, so the
 * destination gets the same values as from any other screen. Each default here only fills
 * arguments the caller leaves out.
 */
package com.telnezo.jp.presentation.screens

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections
import com.obvefen.obvefen101.R

class SettingsFragmentDirections private constructor() {
  companion object {
    public fun actionSettingsFragmentToAutoplayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_autoplayFragment)

    public fun actionSettingsFragmentToTextSizeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_textSizeFragment)

    /**
     * With no arguments this opens the web view with an empty header and URL, with isLocal false
     * and the bottom menu shown.
     */
    public fun actionSettingsFragmentToWebViewFragment(
      header: String = "",
      url: String = "",
      isLocal: Boolean = false,
      isShowBottomMenu: Boolean = true
    ): NavDirections = ActionSettingsFragmentToWebViewFragment(header, url, isLocal,
        isShowBottomMenu)

    public fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    public fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    public fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    public fun globalActionNewestFragment(): NavDirections =
        NavGraphDirections.actionNewestFragment()

    public fun globalActionOfflineLessons(): NavDirections =
        NavGraphDirections.actionOfflineLessons()

    public fun globalActionSettingsFragment(): NavDirections =
        NavGraphDirections.actionSettingsFragment()

    /**
     * By default the word bank opens without a back button, in mode 0, with null words and label,
     * and with both label ids set to -1.
     */
    public fun globalActionWordBank(
      showBack: Boolean = false,
      mode: Int = 0,
      words: WBWords? = null,
      label: WBLabel? = null,
      selectedLabelId: Int = -1,
      prevLabelId: Int = -1
    ): NavDirections = NavGraphDirections.actionWordBank(showBack, mode, words, label,
        selectedLabelId, prevLabelId)

    public fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    /**
     * By default this opens lesson 0 on path 0 online, with empty names and throwLocked true;
     * every argument is passed through in order.
     */
    public fun globalActionLessonSlider(
      lessonId: Int = 0,
      pathId: Int = 0,
      isOffline: Boolean = false,
      isFromNewest: Boolean = false,
      lessonName: String = "",
      pathName: String = "",
      lessonNum: Int = 0,
      throwLocked: Boolean = true
    ): NavDirections = NavGraphDirections.actionLessonSlider(lessonId, pathId, isOffline,
        isFromNewest, lessonName, pathName, lessonNum, throwLocked)

    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    /**
     * The default name is the four-letter string "null", not a null reference, so a receiver sees
     * that text unless the caller passes null itself.
     */
    public fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(source, name,
        overrideBack, showBack)
  }

  /**
   * Being a data class, two instances are equal when all four argument values match; actionId is
   * the same for every instance.
   */
  public data class ActionSettingsFragmentToWebViewFragment(
    public val header: String = "",
    public val url: String = "",
    public val isLocal: Boolean = false,
    public val isShowBottomMenu: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settingsFragment_to_webViewFragment

    /**
     * Builds a new Bundle on every read. Its keys are the property names spelled exactly, so the
     * web-view destination has to read those same keys.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("header", this.header)
        result.putString("url", this.url)
        result.putBoolean("isLocal", this.isLocal)
        result.putBoolean("isShowBottomMenu", this.isShowBottomMenu)
        return result
      }
  }
}
