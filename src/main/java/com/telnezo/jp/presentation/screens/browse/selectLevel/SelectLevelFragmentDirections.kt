/*
 * Gives the select-level screen a set of global navigation actions. Each companion function
 * forwards its arguments unchanged to the matching NavGraphDirections factory and returns the
 * resulting NavDirections. The private constructor leaves the companion as the only way in, and no
 * state is held. The defaults declared here apply only to callers that go through this class and
 * omit an argument.
 */
package com.telnezo.jp.presentation.screens.browse.selectLevel

import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections

class SelectLevelFragmentDirections private constructor() {

    companion object {

        fun globalActionDashboardFragment(): NavDirections =
            NavGraphDirections.actionDashboardFragment()

        fun globalActionDownloadsDialog(): NavDirections =
            NavGraphDirections.actionDownloadsDialog()

        fun globalActionDownloadsFragment(): NavDirections =
            NavGraphDirections.actionDownloadsFragment()

        /**
         * All eight lesson arguments are passed by position in declaration order. Reordering the
         * parameters without reordering the call would silently swap same-typed values such as
         * lessonId and pathId, or lessonName and pathName.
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

        fun globalActionLibraryFragment(
            showBack: Boolean = true,
        ): NavDirections = NavGraphDirections.actionLibraryFragment(showBack)

        /**
         * name defaults to the text "null", not a null reference, so callers that omit it pass a
         * non-null string.
         */
        fun globalActionLockoutScreenFragment(
            source: String = "MY_ASSESSMENTS",
            name: String? = "null",
            overrideBack: Boolean = false,
            showBack: Boolean = true,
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
         * selectedLabelId and prevLabelId default to -1, while words and label default to null.
         * All six values pass through by position.
         */
        fun globalActionWordBank(
            showBack: Boolean = false,
            mode: Int = 0,
            words: WBWords? = null,
            label: WBLabel? = null,
            selectedLabelId: Int = -1,
            prevLabelId: Int = -1,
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
