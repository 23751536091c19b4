/*
 * Holds the app-wide navigation actions that the autoplay screen can start. The class cannot be
 * created, so callers use only its companion functions. Each function passes its arguments
 * unchanged to NavGraphDirections and returns the resulting NavDirections, which a navigation
 * controller then follows.
 */
package com.telnezo.jp.presentation.screens.autoplay

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections

@StabilityInferred(parameters = 0)
public class AutoplayFragmentDirections private constructor() {
  public companion object {
    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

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
     * Every argument has a default, so a call with no arguments targets lesson 0 with empty names
     * and throwLocked set to true.
     */
    public fun globalActionLessonSlider(
      lessonId: Int = 0,
      pathId: Int = 0,
      isOffline: Boolean = false,
      isFromNewest: Boolean = false,
      lessonName: String = "",
      pathName: String = "",
      lessonNum: Int = 0,
      throwLocked: Boolean = true,
    ): NavDirections = NavGraphDirections.actionLessonSlider(lessonId, pathId,
        isOffline, isFromNewest, lessonName, pathName, lessonNum, throwLocked)

    public fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    /**
     * The default name is the four-character text "null", not a null reference, so a receiver that
     * tests for null will not match it.
     */
    public fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true,
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(source, name,
        overrideBack, showBack)

    /**
     * Both label ids default to -1, and words and label default to null.
     */
    public fun globalActionWordBank(
      showBack: Boolean = false,
      mode: Int = 0,
      words: WBWords? = null,
      label: WBLabel? = null,
      selectedLabelId: Int = -1,
      prevLabelId: Int = -1,
    ): NavDirections = NavGraphDirections.actionWordBank(showBack, mode, words, label,
        selectedLabelId, prevLabelId)
  }
}
