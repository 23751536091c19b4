/*
 * Builds NavDirections for the navigation graph's global actions when starting from the expansion
 * screen. Each companion function passes its arguments unchanged and in the same order to the
 * NavGraphDirections function of the matching name. The defaults declared here are therefore the
 * values callers get when they leave arguments out. The private constructor means the class is
 * used only through its companion.
 */
package com.telnezo.jp.presentation.screens.expansion

import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections

/**
 * The private constructor blocks instantiation; callers use the companion functions directly.
 */
public class ExpansionFragmentDirections private constructor() {
  public companion object {
    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    public fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    public fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    /**
     * With every default left in place, this sends lessonId 0, pathId 0, empty names and
     * throwLocked true, so callers must pass real ids to target a specific lesson.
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
    ): NavDirections = NavGraphDirections.actionLessonSlider(lessonId,
        pathId,
        isOffline,
        isFromNewest,
        lessonName,
        pathName,
        lessonNum,
        throwLocked)

    public fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    public fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true,
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(source, name, overrideBack,
        showBack)

    public fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    public fun globalActionNewestFragment(): NavDirections = NavGraphDirections.actionNewestFragment()

    public fun globalActionOfflineLessons(): NavDirections = NavGraphDirections.actionOfflineLessons()

    public fun globalActionSettingsFragment(): NavDirections =
        NavGraphDirections.actionSettingsFragment()

    /**
     * By default, words and label are null and both label ids are -1, so a caller that omits them
     * passes no selected or previous label.
     */
    public fun globalActionWordBank(
      showBack: Boolean = false,
      mode: Int = 0,
      words: WBWords? = null,
      label: WBLabel? = null,
      selectedLabelId: Int = -1,
      prevLabelId: Int = -1,
    ): NavDirections = NavGraphDirections.actionWordBank(showBack, mode, words, label, selectedLabelId,
        prevLabelId)
  }
}
