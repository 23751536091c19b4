/*
 * Builds the NavDirections objects for the navigations the vocabulary screen can start. These are
 * a word-bank action with arguments, a settings action without arguments, and global actions that
 * forward their parameters unchanged to NavGraphDirections. The outer constructor is private, so
 * callers obtain instances only through the companion's factory functions. Each NavDirections
 * pairs an action id from R with an argument Bundle that the destination reads back by key, so the
 * key names written here must match the ones the destination reads.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections
import com.obvefen.obvefen101.R
import java.io.Serializable

public class VocabularyFragmentDirections private constructor() {
    /**
     * Every field has a default, so the action can be built with no arguments. Because it is a
     * data class, two instances with equal fields compare equal.
     */
    public data class ActionVocabularyFragmentToWordBank(
        public val mode: Int = 0,
        public val words: WBWords? = null,
        public val labelId: Int = 0,
        public val spec: Int = 0
    ) : NavDirections {
        public override val actionId: Int = R.id.action_vocabularyFragment_to_wordBank

        /**
         * A fresh Bundle is built from the current fields on every read.
         */
        public override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val __result = Bundle()
                __result.putInt("mode", this.mode)
                // words may be null and is written as a Parcelable when WBWords implements that
                // interface, otherwise as a Serializable. If WBWords implements neither, the
                // "words" key is left out rather than causing a throw.
                if (Parcelable::class.java.isAssignableFrom(WBWords::class.java)) {
                    __result.putParcelable("words", this.words as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WBWords::class.java)) {
                    __result.putSerializable("words", this.words as Serializable?)
                }
                __result.putInt("labelId", this.labelId)
                __result.putInt("spec", this.spec)
                return __result
            }
    }

    public companion object {
        /**
         * The trailing parameters default. For example, actionVocabularyFragmentToWordBank(mode =
         * 1) yields words null, labelId 0 and spec 0.
         */
        public fun actionVocabularyFragmentToWordBank(
            mode: Int = 0,
            words: WBWords? = null,
            labelId: Int = 0,
            spec: Int = 0
        ): NavDirections = ActionVocabularyFragmentToWordBank(
            mode,
            words,
            labelId,
            spec,
        )

        public fun actionVocabularyFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_vocabularyFragment_to_settingsFragment)

        public fun globalActionDashboardFragment(): NavDirections =
            NavGraphDirections.actionDashboardFragment()

        public fun globalActionDownloadsDialog(): NavDirections =
            NavGraphDirections.actionDownloadsDialog()

        public fun globalActionDownloadsFragment(): NavDirections =
            NavGraphDirections.actionDownloadsFragment()

        public fun globalActionLessonSlider(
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

        public fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
            NavGraphDirections.actionLibraryFragment(showBack)

        /**
         * name defaults to the four-letter text "null", not a null reference, so the destination
         * receives a non-null string unless null is passed explicitly.
         */
        public fun globalActionLockoutScreenFragment(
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

        public fun globalActionMyAssignmentsFragment(): NavDirections =
            NavGraphDirections.actionMyAssignmentsFragment()

        public fun globalActionNewestFragment(): NavDirections =
            NavGraphDirections.actionNewestFragment()

        public fun globalActionOfflineLessons(): NavDirections =
            NavGraphDirections.actionOfflineLessons()

        public fun globalActionSettingsFragment(): NavDirections =
            NavGraphDirections.actionSettingsFragment()

        /**
         * selectedLabelId and prevLabelId default to -1, whereas mode defaults to 0.
         */
        public fun globalActionWordBank(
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
