/*
 * Collects the global navigation actions reachable from the line-by-line screen as companion
 * functions, each of which forwards its arguments unchanged to the NavGraphDirections function of
 * the same destination and returns the NavDirections it builds. A caller hands that result to the
 * Navigation library's NavController to change destination. Nothing is stored, so the functions
 * are independent and can be called in any order.
 */
package com.telnezo.jp.presentation.screens.lineByLine

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections

@StabilityInferred(parameters = 0)
class LineByLineFragmentDirections private constructor() {
  companion object {
    fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    /**
     * Every argument has a default, so globalActionLessonSlider(lessonId = 5) still passes pathId
     * 0, empty names, lessonNum 0 and throwLocked true onward.
     */
    fun globalActionLessonSlider(
      lessonId: Int = 0,
      pathId: Int = 0,
      isOffline: Boolean = false,
      isFromNewest: Boolean = false,
      lessonName: String = "",
      pathName: String = "",
      lessonNum: Int = 0,
      throwLocked: Boolean = true
    ): NavDirections = NavGraphDirections.actionLessonSlider(
        lessonId,
        pathId,
        isOffline,
        isFromNewest,
        lessonName,
        pathName,
        lessonNum,
        throwLocked
    )

    fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    /**
     * The name default is the four-character text "null", not a null reference, and source
     * defaults to the name of LockoutSource.MY_ASSESSMENTS; both match the defaults in
     * LockoutScreenFragmentArgs.
     */
    fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(
        source,
        name,
        overrideBack,
        showBack
    )

    fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    fun globalActionNewestFragment(): NavDirections =
        NavGraphDirections.actionNewestFragment()

    fun globalActionOfflineLessons(): NavDirections =
        NavGraphDirections.actionOfflineLessons()

    fun globalActionSettingsFragment(): NavDirections =
        NavGraphDirections.actionSettingsFragment()

    /**
     * words and label default to null and both label ids to -1, and all six values reach
     * actionWordBank in the order declared here.
     */
    fun globalActionWordBank(
      showBack: Boolean = false,
      mode: Int = 0,
      words: WBWords? = null,
      label: WBLabel? = null,
      selectedLabelId: Int = -1,
      prevLabelId: Int = -1
    ): NavDirections = NavGraphDirections.actionWordBank(
        showBack,
        mode,
        words,
        label,
        selectedLabelId,
        prevLabelId
    )
  }
}
