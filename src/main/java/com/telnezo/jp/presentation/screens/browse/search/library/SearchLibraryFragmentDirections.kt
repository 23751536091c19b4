/*
 * Builds the navigation requests that leave the search library screen. Two nested data classes
 * carry typed arguments for the lesson slider and pathway destinations. Each one pairs a fixed
 * action id with a Bundle that is rebuilt from its properties every time it is read. The companion
 * object offers factory functions for these two actions. It also forwards graph-wide actions to
 * NavGraphDirections, so callers can reach every route from one place.
 */
package com.telnezo.jp.presentation.screens.browse.search.library

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections
import com.obvefen.obvefen101.R

/**
 * The constructor is private, so the class is never instantiated and only its nested types and
 * companion are used.
 */
class SearchLibraryFragmentDirections private constructor() {
  /**
   * Data class equality covers all eight arguments, so two requests with the same values compare
   * equal.
   */
  data class ActionSearchLibraryFragmentToLessonSliderFragment(
    val lessonId: Int = 0,
    val pathId: Int = 0,
    val isOffline: Boolean = false,
    val isFromNewest: Boolean = false,
    val lessonName: String = "",
    val pathName: String = "",
    val lessonNum: Int = 0,
    val throwLocked: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchLibraryFragment_to_lessonSliderFragment

    /**
     * Each read creates a new Bundle, so changes a caller makes to it never reach this object. The
     * keys must match the argument names the destination reads. For example, a default instance
     * gives lessonId 0, lessonName "" and throwLocked true.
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
   * Unlike the lesson action, the string defaults here are a single space rather than empty.
   */
  data class ActionSearchLibraryFragmentToPathwayFragment(
    val pathId: Int = 0,
    val pathTitle: String = " ",
    val levelName: String = " ",
    val isOffline: Boolean = false,
    val type: String = " ",
    val layoutType: String = " "
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchLibraryFragment_to_pathwayFragment

    /**
     * The bundle is rebuilt on each read, just as in the lesson action, with six keys taken from
     * the properties.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("pathId", this.pathId)
        result.putString("pathTitle", this.pathTitle)
        result.putString("levelName", this.levelName)
        result.putBoolean("isOffline", this.isOffline)
        result.putString("type", this.type)
        result.putString("layoutType", this.layoutType)
        return result
      }
  }

  public companion object {
    /**
     * The declared return type is NavDirections, which hides the concrete class. The defaults
     * repeat those of the data class, so leaving out an argument gives the same request.
     */
    public fun actionSearchLibraryFragmentToLessonSliderFragment(
      lessonId: Int = 0,
      pathId: Int = 0,
      isOffline: Boolean = false,
      isFromNewest: Boolean = false,
      lessonName: String = "",
      pathName: String = "",
      lessonNum: Int = 0,
      throwLocked: Boolean = true
    ): NavDirections =
        ActionSearchLibraryFragmentToLessonSliderFragment(lessonId, pathId, isOffline, isFromNewest,
        lessonName, pathName, lessonNum, throwLocked)

    public fun actionSearchLibraryFragmentToPathwayFragment(
      pathId: Int = 0,
      pathTitle: String = " ",
      levelName: String = " ",
      isOffline: Boolean = false,
      type: String = " ",
      layoutType: String = " "
    ): NavDirections = ActionSearchLibraryFragmentToPathwayFragment(pathId, pathTitle, levelName, isOffline,
        type, layoutType)

    /**
     * The global actions below take their ids and bundles from NavGraphDirections and add nothing
     * of their own.
     */
    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.Companion.actionDashboardFragment()

    public fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.Companion.actionDownloadsDialog()

    public fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.Companion.actionDownloadsFragment()

    /**
     * This takes the same eight arguments and defaults as the screen-specific lesson action but
     * delegates to the graph-wide action, so the two can carry different action ids.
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
    ): NavDirections =
        NavGraphDirections.Companion.actionLessonSlider(lessonId, pathId, isOffline, isFromNewest,
        lessonName, pathName, lessonNum, throwLocked)

    /**
     * showBack defaults to true here, while the word bank action below defaults it to false.
     */
    public fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.Companion.actionLibraryFragment(showBack)

    public fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true
    ): NavDirections = NavGraphDirections.Companion.actionLockoutScreenFragment(source, name, overrideBack,
        showBack)

    public fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.Companion.actionMyAssignmentsFragment()

    public fun globalActionNewestFragment(): NavDirections =
        NavGraphDirections.Companion.actionNewestFragment()

    public fun globalActionOfflineLessons(): NavDirections =
        NavGraphDirections.Companion.actionOfflineLessons()

    public fun globalActionSettingsFragment(): NavDirections =
        NavGraphDirections.Companion.actionSettingsFragment()

    /**
     * The words and label arguments are nullable and default to null, and both label ids default
     * to -1. All six values are passed on unchanged.
     */
    public fun globalActionWordBank(
      showBack: Boolean = false,
      mode: Int = 0,
      words: WBWords? = null,
      label: WBLabel? = null,
      selectedLabelId: Int = -1,
      prevLabelId: Int = -1
    ): NavDirections = NavGraphDirections.Companion.actionWordBank(showBack, mode, words, label,
        selectedLabelId, prevLabelId)
  }
}
