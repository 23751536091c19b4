package com.telnezo.jp.presentation.screens.pathway.hand_graded_modals

import androidx.navigation.NavDirections
import com.obvefen.obvefen101.NavGraphDirections

/**
 * This class has no instances. It only exposes the shared global actions under this dialog's name.
 */
class HandGradedPermissionDeniedDialogDirections private constructor() {
  companion object {
    fun globalActionDashboardFragment(): NavDirections = NavGraphDirections.globalActionDashboardFragment()

    fun globalActionDownloadsDialog(): NavDirections = NavGraphDirections.globalActionDownloadsDialog()

    fun globalActionDownloadsFragment(): NavDirections = NavGraphDirections.globalActionDownloadsFragment()

    /**
     * Omitted arguments fall back to ids 0, empty names, false flags and throwLocked true. E.g.
     * lessonId = 5 alone gives pathId 0.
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
    ): NavDirections = NavGraphDirections.globalActionLessonSlider(lessonId, pathId, isOffline, isFromNewest, lessonName,
        pathName, lessonNum, throwLocked)

    fun globalActionLibraryFragment(): NavDirections = NavGraphDirections.globalActionLibraryFragment()

    fun globalActionNewestFragment(): NavDirections = NavGraphDirections.globalActionNewestFragment()

    fun globalActionOfflineLessons(): NavDirections = NavGraphDirections.globalActionOfflineLessons()

    fun globalActionSettingsFragment(): NavDirections = NavGraphDirections.globalActionSettingsFragment()

    fun globalActionWordBank(): NavDirections = NavGraphDirections.globalActionWordBank()
  }
}
