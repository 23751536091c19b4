/*
 * Builds the navigation requests that leave the pathway screen. Each of the three nested action
 * types pairs a fixed action id with its fields, packed into a Bundle under string keys. The
 * companion factories create those types with the same defaults. The global factories hand off to
 * NavGraphDirections, so their ids and bundles come from there. A caller passes the returned
 * NavDirections to a NavController, which reads actionId and arguments, so each key string must be
 * the name the receiving screen uses to read that value back.
 */
package com.telnezo.jp.presentation.screens.pathway

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections
import com.obvefen.obvefen101.R

/**
 * The private constructor means this class is never instantiated, so all access goes through the
 * nested types and the companion factories.
 */
class PathwayFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same eight values are equal. Only throwLocked
   * defaults to true; the other fields default to zero, false or an empty string.
   */
  public data class ActionPathwayFragmentToLessonSliderFragment(
    public val lessonId: Int = 0,
    public val pathId: Int = 0,
    public val isOffline: Boolean = false,
    public val isFromNewest: Boolean = false,
    public val lessonName: String = "",
    public val pathName: String = "",
    public val lessonNum: Int = 0,
    public val throwLocked: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pathwayFragment_to_lessonSliderFragment

    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle does not affect
     * later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("lessonId", this.lessonId)
        result.putInt("pathId", this.pathId)
        result.putBoolean("isOffline", this.isOffline)
        result.putBoolean("isFromNewest", this.isFromNewest)
        result.putString("lessonName", this.lessonName)
        result.putString("pathName", this.pathName)
        result.putInt("lessonNum", this.lessonNum)
        result.putBoolean("throwLocked", this.throwLocked)
        return result
      }
  }

  /**
   * The default for name is the four-letter text "null", not a null reference. Passing null
   * explicitly is allowed, and putString stores it as null.
   */
  public data class ActionPathwayFragmentToLockoutScreenFragment(
    public val source: String = "MY_ASSESSMENTS",
    public val name: String? = "null",
    public val overrideBack: Boolean = false,
    public val showBack: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_pathwayFragment_to_lockoutScreenFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("source", this.source)
        result.putString("name", this.name)
        result.putBoolean("overrideBack", this.overrideBack)
        result.putBoolean("showBack", this.showBack)
        return result
      }
  }

  /**
   * The default for hash is a single space, not an empty string.
   */
  public data class ActionPathwayFragmentToOpenWebHandGradedAssignmentDialog(
    public val assignmentId: Int = 0,
    public val hash: String = " "
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_pathwayFragment_to_openWebHandGradedAssignmentDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("assignmentId", this.assignmentId)
        result.putString("hash", this.hash)
        return result
      }
  }

  companion object {
    /**
     * The return type is only the NavDirections interface, so callers see actionId and arguments
     * but not the named fields. Each default here matches the data class default.
     */
    public fun actionPathwayFragmentToLessonSliderFragment(
      lessonId: Int = 0,
      pathId: Int = 0,
      isOffline: Boolean = false,
      isFromNewest: Boolean = false,
      lessonName: String = "",
      pathName: String = "",
      lessonNum: Int = 0,
      throwLocked: Boolean = true
    ): NavDirections =
        ActionPathwayFragmentToLessonSliderFragment(lessonId, pathId, isOffline, isFromNewest,
        lessonName, pathName, lessonNum, throwLocked)

    public fun actionPathwayFragmentToLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true
    ): NavDirections = ActionPathwayFragmentToLockoutScreenFragment(source, name, overrideBack,
        showBack)

    public fun actionPathwayFragmentToOpenWebHandGradedAssignmentDialog(
      assignmentId: Int = 0,
      hash: String = " "
    ): NavDirections =
        ActionPathwayFragmentToOpenWebHandGradedAssignmentDialog(assignmentId, hash)

    /**
     * This and the following global factories only forward to NavGraphDirections, so their action
     * ids are not defined here.
     */
    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    public fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    public fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    /**
     * Takes the same eight arguments and defaults as actionPathwayFragmentToLessonSliderFragment
     * but uses the graph-wide action instead of the pathway-local one.
     */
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
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(source, name, overrideBack,
        showBack)

    public fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    public fun globalActionNewestFragment(): NavDirections =
        NavGraphDirections.actionNewestFragment()

    public fun globalActionOfflineLessons(): NavDirections =
        NavGraphDirections.actionOfflineLessons()

    public fun globalActionSettingsFragment(): NavDirections =
        NavGraphDirections.actionSettingsFragment()

    /**
     * The two label ids default to -1, and words and label may be null when no word-bank content
     * is passed.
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
