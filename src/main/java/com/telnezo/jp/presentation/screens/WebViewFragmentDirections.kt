/*
 * Lists the navigation directions reachable from the web view screen. Each function forwards its
 * arguments unchanged and in order to the matching NavGraphDirections action. The private
 * constructor leaves the companion functions as the only entry points. Because every argument is
 * passed through explicitly, the defaults declared here are what a destination receives when a
 * caller omits them.
 */
package com.telnezo.jp.presentation.screens

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections

@StabilityInferred(parameters = 0)
class WebViewFragmentDirections private constructor() {
  companion object {
    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    public fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    public fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    /**
     * The arguments are passed by position, so lessonId, pathId and lessonNum (all Int) or the two
     * String names would swap silently if the parameter order here and in the target action ever
     * diverged.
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

    public fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    /**
     * The default for name is the four-character string "null", not a null reference, so a caller
     * that omits it passes that text.
     */
    public fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(source, name,
        overrideBack, showBack)

    public fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    public fun globalActionNewestFragment(): NavDirections = NavGraphDirections.actionNewestFragment()

    public fun globalActionOfflineLessons(): NavDirections = NavGraphDirections.actionOfflineLessons()

    public fun globalActionSettingsFragment(): NavDirections = NavGraphDirections.actionSettingsFragment()

    /**
     * Both label ids default to -1, and words and label default to null, unless the caller
     * supplies them.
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
  }
}
