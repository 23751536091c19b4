/*
 * Builds the navigation requests that leave the library screen, each pairing a navigation action
 * id with a Bundle of named arguments. Four nested data classes cover the library's own actions
 * that carry arguments. The companion object is the entry point callers use: its action functions
 * construct those classes, while its globalAction functions forward to NavGraphDirections for
 * actions shared across the graph. A caller hands the returned NavDirections to the navigation
 * controller, which reads actionId and arguments. Nothing here keeps state between calls.
 */
package com.telnezo.jp.presentation.screens.browse

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections
import com.obvefen.obvefen101.R

/**
 * The private constructor stops instantiation, so the type serves only as a namespace for the
 * nested classes and the companion functions.
 */
class LibraryFragmentDirections private constructor() {
  data class ActionLibraryFragmentToLessonSliderFragment(
    public val lessonId: Int = 0,
    public val pathId: Int = 0,
    public val isOffline: Boolean = false,
    public val isFromNewest: Boolean = false,
    public val lessonName: String = "",
    public val pathName: String = "",
    public val lessonNum: Int = 0,
    public val throwLocked: Boolean = true
  ) : NavDirections {
    /**
     * Fixed per class, so every instance triggers the same action whatever its argument values
     * are.
     */
    override val actionId: Int = R.id.action_libraryFragment_to_lessonSliderFragment

    /**
     * A fresh Bundle is built on each read, copying all eight properties under keys spelled
     * exactly like the property names; the receiving side must read these same literal keys.
     */
    override val arguments: Bundle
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
   * String arguments here default to a single space rather than the empty string used by the
   * lesson slider action, so an omitted title arrives as " ".
   */
  data class ActionLibraryFragmentToPathwayFragment(
    public val pathId: Int = 0,
    public val pathTitle: String = " ",
    public val levelName: String = " ",
    public val isOffline: Boolean = false,
    public val type: String = " ",
    public val layoutType: String = " "
  ) : NavDirections {
    override val actionId: Int = R.id.action_libraryFragment_to_pathwayFragment

    override val arguments: Bundle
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

  data class ActionLibraryFragmentToSearchLibraryFragment(
    public val isShowBottomMenu: Boolean = false,
    public val isAudio: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_libraryFragment_to_searchLibraryFragment

    override val arguments: Bundle
      get() {
        // Both flags are always written, so the receiver sees isAudio as true unless a caller
        // passes false.
        val result = Bundle()
        result.putBoolean("isShowBottomMenu", this.isShowBottomMenu)
        result.putBoolean("isAudio", this.isAudio)
        return result
      }
  }

  data class ActionLibraryFragmentToSelectLevelFragment(
    public val isShowBottomMenu: Boolean = false
  ) : NavDirections {

    override val actionId: Int = R.id.action_libraryFragment_to_selectLevelFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isShowBottomMenu", this.isShowBottomMenu)
        return result
      }
  }

  /**
   * Callers build directions through these functions; their defaults match those of the data
   * classes, so a call with no arguments yields the same Bundle values as constructing the class
   * directly.
   */
  public companion object {
    /**
     * The globalAction functions return whatever NavGraphDirections builds, passing every argument
     * through unchanged and in the same order.
     */
    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    public fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    public fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    /**
     * Takes the same eight parameters as actionLibraryFragmentToLessonSliderFragment but goes
     * through the graph-wide action rather than the library's own action id.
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

    /**
     * The name default is the four-letter string "null", not a Kotlin null, even though the
     * parameter type is nullable.
     */
    public fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(source, name, overrideBack,
        showBack)

    public fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    public fun globalActionNewestFragment(): NavDirections = NavGraphDirections.actionNewestFragment()

    public fun globalActionOfflineLessons(): NavDirections = NavGraphDirections.actionOfflineLessons()

    public fun globalActionSettingsFragment(): NavDirections = NavGraphDirections.actionSettingsFragment()

    /**
     * The word list and label may be null; both label ids default to -1 and are forwarded as
     * given.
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

    public fun actionLibraryFragmentToPathwayFragment(
      pathId: Int = 0,
      pathTitle: String = " ",
      levelName: String = " ",
      isOffline: Boolean = false,
      type: String = " ",
      layoutType: String = " "
    ): NavDirections = ActionLibraryFragmentToPathwayFragment(pathId, pathTitle, levelName, isOffline,
        type, layoutType)

    public fun actionLibraryFragmentToSearchLibraryFragment(isShowBottomMenu: Boolean = false,
        isAudio: Boolean = true): NavDirections =
        ActionLibraryFragmentToSearchLibraryFragment(isShowBottomMenu, isAudio)

    /**
     * Carries no arguments, so ActionOnlyNavDirections supplies only the action id and an empty
     * argument set.
     */
    public fun actionLibraryFragmentToSearcNewestFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_libraryFragment_to_searc_newest_fragment)

    public fun actionLibraryFragmentToLessonSliderFragment(
      lessonId: Int = 0,
      pathId: Int = 0,
      isOffline: Boolean = false,
      isFromNewest: Boolean = false,
      lessonName: String = "",
      pathName: String = "",
      lessonNum: Int = 0,
      throwLocked: Boolean = true
    ): NavDirections = ActionLibraryFragmentToLessonSliderFragment(lessonId, pathId, isOffline,
        isFromNewest, lessonName, pathName, lessonNum, throwLocked)

    /**
     * Written with a block body, unlike its siblings; the result is the same as an expression body
     * would give.
     */
    public fun actionLibraryFragmentToSelectLevelFragment(
      isShowBottomMenu: Boolean = false
    ): NavDirections{
      return ActionLibraryFragmentToSelectLevelFragment(isShowBottomMenu)
    }
  }
}
