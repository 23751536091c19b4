/*
 * Exposes the navigation graph's global actions for use from the web assignment dialog. Each
 * function only forwards its parameters, with defaults filled in, to the matching
 * NavGraphDirections action and returns the resulting NavDirections.
 */
package com.telnezo.jp.presentation.screens.pathway.hand_graded_modals

import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
public class OpenWebHandGradedAssignmentDialogDirections private constructor() {
  public companion object {
    /**
     * showBack defaults to true here but to false in globalActionWordBank.
     */
    public fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    /**
     * name defaults to the four-letter string "null", not to a Kotlin null, although the parameter
     * is nullable.
     */
    public fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true,
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(source, name,
        overrideBack, showBack)

    /**
     * With all defaults, mode is 0, words and label are null, and both label ids are -1.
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

    public fun globalActionOfflineLessons(): NavDirections =
        NavGraphDirections.actionOfflineLessons()

    public fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    public fun globalActionNewestFragment(): NavDirections = NavGraphDirections.actionNewestFragment()

    /**
     * By default throwLocked is true, isOffline and isFromNewest are false, the ids and lessonNum
     * are 0, and both names are empty.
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
    ): NavDirections = NavGraphDirections.actionLessonSlider(lessonId, pathId, isOffline,
        isFromNewest, lessonName, pathName, lessonNum, throwLocked)

    public fun globalActionSettingsFragment(): NavDirections =
        NavGraphDirections.actionSettingsFragment()

    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    public fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    public fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()
  }
}
