/*
 * Builds NavDirections for the navigation graph's global actions, so that screen can open any of
 * these destinations. Every function forwards its arguments unchanged to the matching
 * NavGraphDirections function and returns its result. The private constructor blocks instances, so
 * callers use the companion functions directly. The default values below apply only when a caller
 * leaves an argument out.
 */
package com.telnezo.jp.presentation.screens

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections

@StabilityInferred(parameters = 0)
class PrivacyPolicyFragmentDirections private constructor() {
  companion object {
    fun globalActionDashboardFragment(): NavDirections = NavGraphDirections.actionDashboardFragment()

    fun globalActionDownloadsDialog(): NavDirections = NavGraphDirections.actionDownloadsDialog()

    fun globalActionDownloadsFragment(): NavDirections = NavGraphDirections.actionDownloadsFragment()

    /**
     * Any argument left out is filled from these defaults. For example,
     * globalActionLessonSlider(lessonId = 5) forwards 5, pathId 0, isOffline false, isFromNewest
     * false, lessonNum 0 and throwLocked true.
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
    ): NavDirections = NavGraphDirections.actionLessonSlider(lessonId, pathId, isOffline, isFromNewest,
        lessonName, pathName, lessonNum, throwLocked)

    /**
     * showBack defaults to true here but to false in globalActionWordBank, so each call site must
     * pass the value it wants.
     */
    fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    /**
     * The default for name is the four-character text "null", not a Kotlin null, even though the
     * parameter type allows null.
     */
    fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true,
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(source, name, overrideBack,
        showBack)

    fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    fun globalActionNewestFragment(): NavDirections = NavGraphDirections.actionNewestFragment()

    fun globalActionOfflineLessons(): NavDirections = NavGraphDirections.actionOfflineLessons()

    fun globalActionSettingsFragment(): NavDirections = NavGraphDirections.actionSettingsFragment()

    /**
     * If no ids are given, -1 is forwarded for both selectedLabelId and prevLabelId, and null for
     * words and label.
     */
    fun globalActionWordBank(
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
