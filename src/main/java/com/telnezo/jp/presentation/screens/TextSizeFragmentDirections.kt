/*
 * Exposes the navigation graph's global actions as static-style calls under this screen's
 * directions class. The private constructor means it is used only through its companion. Every
 * function forwards to NavGraphDirections and returns the NavDirections built there, so adding or
 * changing a global action means updating both places in step.
 */
package com.telnezo.jp.presentation.screens

import androidx.navigation.NavDirections

import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections

class TextSizeFragmentDirections private constructor() {
  public companion object {
    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    public fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    public fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    public
        /**
         * Every argument has a default, so callers can name only the ones they need. All eight are
         * forwarded by position in declared order, so the parameter order here must match
         * NavGraphDirections.actionLessonSlider.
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
      ): NavDirections =
        NavGraphDirections.actionLessonSlider(lessonId,
            pathId,
            isOffline,
            isFromNewest,
            lessonName,
            pathName,
            lessonNum,
            throwLocked)

    public
        fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    public
        /**
         * name defaults to the four-letter string "null", not to a null value. An explicit null
         * can still be passed because the type is nullable.
         */
        fun globalActionLockoutScreenFragment(source: String = "MY_ASSESSMENTS", name: String? = "null", overrideBack: Boolean = false, showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLockoutScreenFragment(source, name, overrideBack, showBack)

    public fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    public fun globalActionNewestFragment(): NavDirections =
        NavGraphDirections.actionNewestFragment()

    public fun globalActionOfflineLessons(): NavDirections =
        NavGraphDirections.actionOfflineLessons()

    public fun globalActionSettingsFragment(): NavDirections =
        NavGraphDirections.actionSettingsFragment()

    public
        /**
         * words and label default to null and both label ids default to -1. All six are forwarded
         * in order to actionWordBank.
         */
        fun globalActionWordBank(showBack: Boolean = false, mode: Int = 0, words: WBWords? =
        null, label: WBLabel? = null, selectedLabelId: Int = -1, prevLabelId: Int = -1): NavDirections =
        NavGraphDirections.actionWordBank(showBack, mode, words, label, selectedLabelId, prevLabelId)
  }
}
