/*
 * Supplies the navigation actions that lead away from the newest-lessons screen: one local action
 * to the lesson slider, plus thin forwarders to the global actions in NavGraphDirections. The
 * private data class holds the lesson arguments and packs them into a Bundle under fixed string
 * keys whenever the navigation framework reads `arguments`. Callers only get instances through the
 * companion factories, which return the plain NavDirections interface.
 */
package com.telnezo.jp.presentation.screens.newest

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections
import com.obvefen.obvefen101.R

/**
 * The private constructor blocks instances of the outer class, so it acts only as a namespace for
 * its companion.
 */
class NewestFragmentDirections private constructor() {
  /**
   * As a data class it compares by value, so two actions with equal arguments are equal; all
   * defaults are zero, false or empty except throwLocked, which is true.
   */
  private data class ActionNewestFragmentToLessonSliderFragment(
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
     * This is the generated resource id that the navigation graph uses to find the action.
     */
    public override val actionId: Int = R.id.action_newestFragment_to_lessonSliderFragment

    /**
     * A new Bundle is built on every read, so changing the returned bundle never changes this
     * object; the key strings must match the names the receiving side reads.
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

  public companion object {
    /**
     * This factory returns the interface type, so the private class stays hidden from callers.
     */
    public fun actionNewestFragmentToLessonSliderFragment(
      lessonId: Int = 0,
      pathId: Int = 0,
      isOffline: Boolean = false,
      isFromNewest: Boolean = false,
      lessonName: String = "",
      pathName: String = "",
      lessonNum: Int = 0,
      throwLocked: Boolean = true,
    ): NavDirections = ActionNewestFragmentToLessonSliderFragment(lessonId, pathId, isOffline,
        isFromNewest, lessonName, pathName, lessonNum, throwLocked)

    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    public fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    public fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    /**
     * The arguments are passed in declaration order; lessonId, pathId and lessonNum are all Int,
     * so reordering them would compile but swap their values.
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
    ): NavDirections = NavGraphDirections.actionLessonSlider(lessonId, pathId, isOffline,
        isFromNewest, lessonName, pathName, lessonNum, throwLocked)

    public fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    /**
     * The default for name is the text "null", not a null reference.
     */
    public fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true,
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
     * Both label ids default to -1, and words and label may be null.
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
