/*
 * Builds the NavDirections that the search-newest screen hands to the navigation controller, each
 * pairing an action id with its arguments. The lesson action is the only screen-specific one: a
 * data class whose arguments getter packs every property into a Bundle under a key named after the
 * property. The other companion functions delegate to NavGraphDirections for graph-wide actions.
 * The private constructor leaves the companion functions and the nested class as the only entry
 * points.
 */
package com.telnezo.jp.presentation.screens.browse.search.newest

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections
import com.obvefen.obvefen101.R

public class SearchNewestFragmentDirections private constructor() {
  public data class ActionSearchNewestFragmentToLessonFragment(
    public val lessonId: Int = 0,
    public val pathId: Int = 0,
    public val isOffline: Boolean = false,
    public val isFromNewest: Boolean = false,
    public val lessonName: String = "",
    public val pathName: String = "",
    public val lessonNum: Int = 0,
    public val throwLocked: Boolean = true,
  ) : NavDirections {
    /**
     * The id must match the action declared for this screen in the navigation graph, or navigating
     * with these directions fails.
     */
    public override val actionId: Int = R.id.action_searchNewestFragment_to_lessonFragment

    /**
     * A fresh Bundle is built on every read, so changing a returned Bundle never alters this
     * object.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Each key string must match the argument name the lesson destination reads; with no
        // arguments given, lessonId is 0 and throwLocked is true.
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

  public companion object {
    /**
     * Has the same defaults as the data class and returns it typed as NavDirections.
     */
    public fun actionSearchNewestFragmentToLessonFragment(
      lessonId: Int = 0,
      pathId: Int = 0,
      isOffline: Boolean = false,
      isFromNewest: Boolean = false,
      lessonName: String = "",
      pathName: String = "",
      lessonNum: Int = 0,
      throwLocked: Boolean = true,
    ): NavDirections =
        ActionSearchNewestFragmentToLessonFragment(lessonId, pathId, isOffline, isFromNewest,
        lessonName, pathName, lessonNum, throwLocked)

    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    public fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    public fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    /**
     * Takes the same eight arguments as the lesson action but routes them through the graph-level
     * action instead.
     */
    public fun globalActionLessonSlider(
      lessonId: Int = 0,
      pathId: Int = 0,
      isOffline: Boolean = false,
      isFromNewest: Boolean = false,
      lessonName: String = "",
      pathName: String = "",
      lessonNum: Int = 0,
      throwLocked: Boolean = true,
    ): NavDirections =
        NavGraphDirections.actionLessonSlider(lessonId, pathId, isOffline, isFromNewest, lessonName,
        pathName, lessonNum, throwLocked)

    public fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    /**
     * The default for name is the four-letter string "null", not a Kotlin null, although a null
     * value may still be passed.
     */
    public fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true,
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(source, name, overrideBack,
        showBack)

    public fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    public fun globalActionNewestFragment(): NavDirections = NavGraphDirections.actionNewestFragment()

    public fun globalActionOfflineLessons(): NavDirections = NavGraphDirections.actionOfflineLessons()

    public fun globalActionSettingsFragment(): NavDirections = NavGraphDirections.actionSettingsFragment()

    /**
     * The words and label arguments default to null, and both label ids default to -1.
     */
    public fun globalActionWordBank(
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
