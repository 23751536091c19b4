/*
 * Supplies the app-wide navigation actions for the pathway-editing screen by forwarding each call
 * to the shared NavGraphDirections object, which returns a NavDirections value for a navigation
 * controller. The class can't be instantiated, so only its companion functions are used. Each
 * function passes its arguments through unchanged, and the defaults declared here are what a
 * caller gets when it leaves an argument out.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.edit

import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections

class EditPathwaysFragmentDirections private constructor() {

    companion object {
        fun globalActionDashboardFragment(): NavDirections = NavGraphDirections.actionDashboardFragment()

        fun globalActionDownloadsDialog(): NavDirections = NavGraphDirections.actionDownloadsDialog()

        fun globalActionDownloadsFragment(): NavDirections = NavGraphDirections.actionDownloadsFragment()

        /**
         * Every argument is optional: ids and lessonNum default to 0, names to empty strings, and
         * throwLocked to true.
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
        ): NavDirections = NavGraphDirections.actionLessonSlider(lessonId, pathId, isOffline, isFromNewest, lessonName, pathName, lessonNum, throwLocked)

        fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
            NavGraphDirections.actionLibraryFragment(showBack)

        /**
         * The name default is the four-character text "null", not a null reference, so a check for
         * null won't match it.
         */
        fun globalActionLockoutScreenFragment(
            source: String = "MY_ASSESSMENTS",
            name: String? = "null",
            overrideBack: Boolean = false,
            showBack: Boolean = true,
        ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(source, name, overrideBack, showBack)

        fun globalActionMyAssignmentsFragment(): NavDirections = NavGraphDirections.actionMyAssignmentsFragment()

        fun globalActionNewestFragment(): NavDirections = NavGraphDirections.actionNewestFragment()

        fun globalActionOfflineLessons(): NavDirections = NavGraphDirections.actionOfflineLessons()

        fun globalActionSettingsFragment(): NavDirections = NavGraphDirections.actionSettingsFragment()

        /**
         * Both label ids default to -1, and words and label default to null.
         */
        fun globalActionWordBank(
            showBack: Boolean = false,
            mode: Int = 0,
            words: WBWords? = null,
            label: WBLabel? = null,
            selectedLabelId: Int = -1,
            prevLabelId: Int = -1,
        ): NavDirections = NavGraphDirections.actionWordBank(showBack, mode, words, label, selectedLabelId, prevLabelId)
    }
}
