/*
 * Gives this dialog shortcuts to the navigation graph's global actions. Each function only
 * forwards to NavGraphDirections, some with fixed arguments, so callers can navigate without
 * filling in the graph's argument lists.
 */
package com.telnezo.jp.presentation.screens.pathway.hand_graded_modals

import androidx.navigation.NavDirections
import com.obvefen.obvefen101.NavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class HandGradedPermissionDeniedDialogDirections private constructor() {
  companion object {
    fun globalActionDashboardFragment(): NavDirections = NavGraphDirections.actionDashboardFragment()

    fun globalActionDownloadsDialog(): NavDirections = NavGraphDirections.actionDownloadsDialog()

    fun globalActionDownloadsFragment(): NavDirections = NavGraphDirections.actionDownloadsFragment()

    /**
     * Every argument has a default, so globalActionLessonSlider() with no arguments gives a
     * lesson-slider action with zero ids, empty names and throwLocked set to true.
     */
    fun globalActionLessonSlider(
      lessonId: Int = 0,
      pathId: Int = 0,
      isOffline: Boolean = false,
      isFromNewest: Boolean = false,
      lessonName: String = "",
      pathName: String = "",
      lessonNum: Int = 0,
      throwLocked: Boolean = true,
    ): NavDirections = NavGraphDirections.actionLessonSlider(lessonId, pathId, isOffline, isFromNewest, lessonName,
        pathName, lessonNum, throwLocked)

    fun globalActionLibraryFragment(): NavDirections = NavGraphDirections.actionLibraryFragment(true)

    fun globalActionNewestFragment(): NavDirections = NavGraphDirections.actionNewestFragment()

    fun globalActionOfflineLessons(): NavDirections = NavGraphDirections.actionOfflineLessons()

    fun globalActionSettingsFragment(): NavDirections = NavGraphDirections.actionSettingsFragment()

    fun globalActionWordBank(): NavDirections = NavGraphDirections.actionWordBank(false, 0, null, null, -1, -1)
  }
}
