/*
 * Creates the NavDirections that the terms-of-use screen uses for the navigation graph's global
 * actions. Each function is only a thin pass-through that hands its parameters, in the same order,
 * to the NavGraphDirections function of the same action. No object of the class can be made,
 * because the constructor is private, so calls go through the companion. When a caller omits a
 * parameter, the default written below is what reaches the navigation graph.
 */
package com.telnezo.jp.presentation.screens

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections

@StabilityInferred(parameters = 0)
class TermsOfUseFragmentDirections private constructor() {
  companion object {
    fun globalActionDashboardFragment(): NavDirections = NavGraphDirections.actionDashboardFragment()

    fun globalActionDownloadsDialog(): NavDirections = NavGraphDirections.actionDownloadsDialog()

    fun globalActionDownloadsFragment(): NavDirections = NavGraphDirections.actionDownloadsFragment()

    /**
     * When only some parameters are given, the rest take these defaults. For example,
     * globalActionLessonSlider(pathId = 3, isOffline = true) sends lessonId 0, pathId 3, isOffline
     * true, isFromNewest false, lessonNum 0 and throwLocked true.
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
     * Unlike globalActionWordBank, this action defaults showBack to true.
     */
    fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    /**
     * Without an explicit name, the text "null" is passed on rather than a null reference. The
     * source argument falls back to "MY_ASSESSMENTS".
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
     * Omitted ids go through as -1, and omitted words or label go through as null.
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
