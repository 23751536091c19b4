/*
 * Exposes the app's global navigation actions for the my assignments screen. Each function
 * forwards its call to the matching factory in NavGraphDirections and returns that NavDirections
 * unchanged. Every argument is passed on explicitly, so when a caller omits one, the default
 * declared here is the one that applies. Nothing is stored between calls.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords

/**
 * The private constructor blocks instances, so callers use the companion functions, as in
 * MyAssignmentsFragmentDirections.globalActionSettingsFragment().
 */
class MyAssignmentsFragmentDirections private constructor() {
    companion object {
        /**
         * This action and the other no-argument ones forward directly with nothing to pass.
         */
        fun globalActionDashboardFragment(): androidx.navigation.NavDirections = com.obvefen.obvefen101.NavGraphDirections.actionDashboardFragment()

        fun globalActionDownloadsDialog(): androidx.navigation.NavDirections = com.obvefen.obvefen101.NavGraphDirections.actionDownloadsDialog()

        fun globalActionDownloadsFragment(): androidx.navigation.NavDirections = com.obvefen.obvefen101.NavGraphDirections.actionDownloadsFragment()

        /**
         * Arguments are passed by name, so reordering parameters in either signature cannot swap
         * the two Int ids or the Boolean flags. throwLocked is the only parameter here that
         * defaults to true.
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
        ): androidx.navigation.NavDirections = com.obvefen.obvefen101.NavGraphDirections.actionLessonSlider(
            lessonId = lessonId, pathId = pathId, isOffline = isOffline, isFromNewest = isFromNewest, lessonName = lessonName, pathName = pathName, lessonNum = lessonNum, throwLocked =
                throwLocked
        )

        /**
         * showBack is passed positionally, so its place must match the first parameter of
         * actionLibraryFragment.
         */
        fun globalActionLibraryFragment(showBack: Boolean = true): androidx.navigation.NavDirections = com.obvefen.obvefen101.NavGraphDirections.actionLibraryFragment(showBack)

        /**
         * name defaults to the four-character string "null", not a Kotlin null, so an omitted name
         * arrives as that text.
         */
        fun globalActionLockoutScreenFragment(
            source: String = "MY_ASSESSMENTS", 
            name: String? = "null", 
            overrideBack: Boolean = false, 
            showBack: Boolean = true
        ): androidx.navigation.NavDirections = com.obvefen.obvefen101.NavGraphDirections.actionLockoutScreenFragment(source = source, name = name, overrideBack = overrideBack, showBack =
            showBack)

        fun globalActionMyAssignmentsFragment(): androidx.navigation.NavDirections = com.obvefen.obvefen101.NavGraphDirections.actionMyAssignmentsFragment()

        fun globalActionNewestFragment(): androidx.navigation.NavDirections = com.obvefen.obvefen101.NavGraphDirections.actionNewestFragment()

        fun globalActionOfflineLessons(): androidx.navigation.NavDirections = com.obvefen.obvefen101.NavGraphDirections.actionOfflineLessons()

        fun globalActionSettingsFragment(): androidx.navigation.NavDirections = com.obvefen.obvefen101.NavGraphDirections.actionSettingsFragment()

        /**
         * When omitted, both label ids default to -1, and words and label default to null.
         */
        fun globalActionWordBank(
            showBack: Boolean = false, 
            mode: Int = 0, 
            words: WBWords? = null, 
            label: WBLabel? = null, 
            selectedLabelId: Int = -1, 
            prevLabelId: Int = -1
        ): androidx.navigation.NavDirections = com.obvefen.obvefen101.NavGraphDirections.actionWordBank(showBack = showBack, mode = mode, words = words, label = label,
            selectedLabelId = selectedLabelId, prevLabelId = prevLabelId)
    }
}
