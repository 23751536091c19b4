/*
 * Builds the navigation actions available from the offline lessons screen: one screen-specific
 * action that packs path details into a Bundle, and global actions that only delegate to
 * NavGraphDirections. The private constructor leaves the companion functions as the sole entry
 * points, and each returns a NavDirections whose actionId and arguments a navigation controller
 * consumes.
 */
package com.telnezo.jp.presentation.screens.offlineLessons

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections
import com.obvefen.obvefen101.R

class OfflineLessonsFragmentDirections private constructor() {
  /**
   * Carries the six path arguments; as a data class it gets equality and copy from these fields,
   * so two actions built with the same values compare equal.
   */
  data class ActionOfflineLessonsFragmentToPathwayFragment(
    val pathId: Int = 0,
    val pathTitle: String = " ",
    val levelName: String = " ",
    val isOffline: Boolean = false,
    val type: String = " ",
    val layoutType: String = " "
  ) : NavDirections {
    override val actionId: Int = R.id.action_offlineLessonsFragment_to_pathwayFragment

    /**
     * Builds a fresh Bundle on every read instead of caching one, so it always reflects the
     * current field values; each key string must match the argument name the pathway destination
     * declares, or the destination will not find the value under its own name.
     */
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

  companion object {
    /**
     * The string parameters default to a single space, not an empty string, so omitting pathTitle
     * sends " " to the pathway screen.
     */
    fun actionOfflineLessonsFragmentToPathwayFragment(
      pathId: Int = 0,
      pathTitle: String = " ",
      levelName: String = " ",
      isOffline: Boolean = false,
      type: String = " ",
      layoutType: String = " "
    ): NavDirections = ActionOfflineLessonsFragmentToPathwayFragment(
      pathId = pathId,
      pathTitle = pathTitle,
      levelName = levelName,
      isOffline = isOffline,
      type = type,
      layoutType = layoutType
    )

    fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    /**
     * Unlike the other flags, throwLocked defaults to true, so callers get it set unless they pass
     * false.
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
    ): NavDirections = NavGraphDirections.actionLessonSlider(
      lessonId = lessonId,
      pathId = pathId,
      isOffline = isOffline,
      isFromNewest = isFromNewest,
      lessonName = lessonName,
      pathName = pathName,
      lessonNum = lessonNum,
      throwLocked = throwLocked
    )

    fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack = showBack)

    /**
     * The name default is the four-character text "null", not a null reference, even though the
     * parameter type allows null.
     */
    fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(
      source = source,
      name = name,
      overrideBack = overrideBack,
      showBack = showBack
    )

    fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    fun globalActionNewestFragment(): NavDirections =
        NavGraphDirections.actionNewestFragment()

    fun globalActionOfflineLessons(): NavDirections = NavGraphDirections.actionOfflineLessons()

    fun globalActionSettingsFragment(): NavDirections =
        NavGraphDirections.actionSettingsFragment()

    /**
     * Both label ids default to -1, and words and label default to null, all passed through
     * unchanged.
     */
    fun globalActionWordBank(
      showBack: Boolean = false,
      mode: Int = 0,
      words: WBWords? = null,
      label: WBLabel? = null,
      selectedLabelId: Int = -1,
      prevLabelId: Int = -1
    ): NavDirections = NavGraphDirections.actionWordBank(
      showBack = showBack,
      mode = mode,
      words = words,
      label = label,
      selectedLabelId = selectedLabelId,
      prevLabelId = prevLabelId
    )
  }
}
