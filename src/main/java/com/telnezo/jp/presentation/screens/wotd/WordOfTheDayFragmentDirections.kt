/*
 * Exposes the navigation graph's global actions to the word-of-the-day screen, with each method
 * delegating to NavGraphDirections and passing its arguments through unchanged. The private
 * constructor means only the companion's functions are used.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections

public class WordOfTheDayFragmentDirections private constructor() {
  public companion object {
    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    public fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    public fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    /**
     * Every parameter has a default, so a call with no arguments gives lessonId 0, pathId 0,
     * lessonNum 0, empty names and throwLocked true.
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

    /**
     * showBack defaults to true here, unlike globalActionWordBank, where it defaults to false.
     */
    public fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    /**
     * The default name is the four-character string "null", not a null reference, so pass null
     * explicitly to send no name.
     */
    public fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true,
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(
      source = source,
      name = name,
      overrideBack = overrideBack,
      showBack = showBack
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
     * With no arguments this gives showBack false, mode 0, null words and label, and both
     * selectedLabelId and prevLabelId -1.
     */
    public fun globalActionWordBank(
      showBack: Boolean = false,
      mode: Int = 0,
      words: WBWords? = null,
      label: WBLabel? = null,
      selectedLabelId: Int = -1,
      prevLabelId: Int = -1,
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
