/*
 * Supplies the navigation actions available from the word bank labels screen: one local action to
 * the words screen that packs two integers into a Bundle, and global actions that pass their
 * arguments unchanged to NavGraphDirections. Each factory method in the companion returns a
 * NavDirections, which pairs an action id with its arguments.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.obvefen.obvefen101.NavGraphDirections
import com.obvefen.obvefen101.R

/**
 * The private constructor means the class is never instantiated; only its companion functions are
 * called.
 */
public class WordBankLabelsFragmentDirections private constructor() {
  public data class ActionWordBankLabelsFragmentToWordBankWordsFragment(
    public val labelId: Int = 0,
    public val spec: Int = 0
  ) : NavDirections {
    /**
     * Ties this action to the resource id of the labels-to-words action in the navigation graph.
     */
    public override val actionId: Int = R.id.action_wordBankLabelsFragment_to_wordBankWordsFragment

    /**
     * A fresh Bundle is built on every read from the immutable labelId and spec, and the
     * destination reads the values back by these exact key names.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("labelId", this.labelId)
        result.putInt("spec", this.spec)
        return result
      }
  }

  public companion object {
    /**
     * Both defaults are zero, so a call with no arguments yields a Bundle holding labelId 0 and
     * spec 0.
     */
    public fun actionWordBankLabelsFragmentToWordBankWordsFragment(labelId: Int = 0, spec: Int = 0):
        NavDirections = ActionWordBankLabelsFragmentToWordBankWordsFragment(labelId, spec)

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
    ): NavDirections = NavGraphDirections.actionLessonSlider(lessonId, pathId, isOffline,
        isFromNewest, lessonName, pathName, lessonNum, throwLocked)

    public fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    public fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(source, name,
        overrideBack, showBack)

    public fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    public fun globalActionNewestFragment(): NavDirections =
        NavGraphDirections.actionNewestFragment()

    public fun globalActionOfflineLessons(): NavDirections =
        NavGraphDirections.actionOfflineLessons()

    public fun globalActionSettingsFragment(): NavDirections =
        NavGraphDirections.actionSettingsFragment()

    /**
     * All six arguments, including the -1 defaults for the two label ids, are forwarded in the
     * same order to NavGraphDirections.actionWordBank.
     */
    public fun globalActionWordBank(
      showBack: Boolean = false,
      mode: Int = 0,
      words: WBWords? = null,
      label: WBLabel? = null,
      selectedLabelId: Int = -1,
      prevLabelId: Int = -1
    ): NavDirections = NavGraphDirections.actionWordBank(showBack, mode, words, label,
        selectedLabelId, prevLabelId)
  }
}
