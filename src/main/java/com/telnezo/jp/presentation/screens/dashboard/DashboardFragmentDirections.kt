/*
 * Builds the navigation requests that leave the dashboard screen. Each nested data class pairs one
 * fixed action id from R with a getter that packs its constructor values into a new Bundle, keyed
 * by the literal argument names. The companion object's factory functions are the entry points
 * callers use. The dashboard-specific ones build the nested classes with the same defaults. The
 * global ones forward to NavGraphDirections, so graph-wide actions can be reached from this same
 * object.
 */
package com.telnezo.jp.presentation.screens.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections
import com.obvefen.obvefen101.R
import java.io.Serializable

/**
 * The constructor is private, so no instance of the outer class can be made from outside; callers
 * use the companion functions or the nested classes directly.
 */
class DashboardFragmentDirections private constructor() {
  public data class ActionDashboardFragmentToLibraryFragment(
    public val showBack: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashboardFragment_to_libraryFragment

    /**
     * A new Bundle is built on every read, so changing one returned Bundle has no effect on later
     * reads or on the data class's own values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBack", this.showBack)
        return result
      }
  }

  /**
   * The String defaults are a single space, not empty. A caller that passes only pathId = 5 sends
   * pathTitle, levelName, type and layoutType to the destination as " ".
   */
  public data class ActionDashboardFragmentToPathwayFragment(
    public val pathId: Int = 0,
    public val pathTitle: String = " ",
    public val levelName: String = " ",
    public val isOffline: Boolean = false,
    public val type: String = " ",
    public val layoutType: String = " "
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashboardFragment_to_pathwayFragment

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

  /**
   * Here the String defaults are empty strings, unlike the single-space defaults of the pathway
   * action, so a receiver checking for blank text sees different values depending on which action
   * was used.
   */
  public data class ActionDashboardFragmentToWebViewFragment(
    public val header: String = "",
    public val url: String = "",
    public val isLocal: Boolean = false,
    public val isShowBottomMenu: Boolean = true
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashboardFragment_to_webViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("header", this.header)
        result.putString("url", this.url)
        result.putBoolean("isLocal", this.isLocal)
        result.putBoolean("isShowBottomMenu", this.isShowBottomMenu)
        return result
      }
  }

  public data class ActionDashboardFragmentToWordBank(
    public val showBack: Boolean = true,
    public val mode: Int = 0,
    public val words: WBWords? = null,
    public val label: WBLabel? = null,
    public val selectedLabelId: Int = -1,
    public val prevLabelId: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashboardFragment_to_wordBank

    /**
     * The receiving destination must read exactly these keys; renaming a constructor property does
     * not rename its Bundle key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBack", this.showBack)
        result.putInt("mode", this.mode)
        // The check uses the declared class WBWords, not the runtime value, so a null words is
        // still written under "words" as null. If WBWords is neither Parcelable nor Serializable,
        // the "words" key is left out of the Bundle entirely.
        if (Parcelable::class.java.isAssignableFrom(WBWords::class.java)) {
          result.putParcelable("words", this.words as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WBWords::class.java)) {
          result.putSerializable("words", this.words as Serializable?)
        }
        // The same class-based choice applies to WBLabel: Parcelable wins when both match,
        // Serializable is the fallback, and if neither matches there is no "label" key.
        if (Parcelable::class.java.isAssignableFrom(WBLabel::class.java)) {
          result.putParcelable("label", this.label as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WBLabel::class.java)) {
          result.putSerializable("label", this.label as Serializable?)
        }
        // Both label ids are written every time, so a receiver always finds them, set to -1 when
        // the caller passed nothing.
        result.putInt("selectedLabelId", this.selectedLabelId)
        result.putInt("prevLabelId", this.prevLabelId)
        return result
      }
  }

  public data class ActionDashboardFragmentToWordBankWordsFragment(
    public val labelId: Int = 0,
    public val spec: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashboardFragment_to_wordBankWordsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("labelId", this.labelId)
        result.putInt("spec", this.spec)
        return result
      }
  }

  /**
   * date has no default, so every caller must supply it; it is passed on as the exact string
   * given.
   */
  public data class ActionDashboardFragmentToWordOfTheDayFragment(
    public val date: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dashboardFragment_to_wordOfTheDayFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("date", this.date)
        return result
      }
  }

  public companion object {
    /**
     * With no arguments, ActionOnlyNavDirections is enough; its arguments come back as an empty
     * Bundle.
     */
    public fun actionDashboardFragmentToEditPathwaysFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dashboardFragment_to_editPathwaysFragment)

    /**
     * The default true here matches the data class default, so calling with no arguments or
     * building the class directly gives the same Bundle.
     */
    public fun actionDashboardFragmentToLibraryFragment(showBack: Boolean = true): NavDirections =
        ActionDashboardFragmentToLibraryFragment(showBack)

    public fun actionDashboardFragmentToPathwayFragment(
      pathId: Int = 0,
      pathTitle: String = " ",
      levelName: String = " ",
      isOffline: Boolean = false,
      type: String = " ",
      layoutType: String = " ",
    ): NavDirections = ActionDashboardFragmentToPathwayFragment(pathId, pathTitle, levelName,
        isOffline, type, layoutType)

    public fun actionDashboardFragmentToWebViewFragment(
      header: String = "",
      url: String = "",
      isLocal: Boolean = false,
      isShowBottomMenu: Boolean = true,
    ): NavDirections = ActionDashboardFragmentToWebViewFragment(header, url, isLocal,
        isShowBottomMenu)

    public fun actionDashboardFragmentToWordBank(
      showBack: Boolean = true,
      mode: Int = 0,
      words: WBWords? = null,
      label: WBLabel? = null,
      selectedLabelId: Int = -1,
      prevLabelId: Int = -1,
    ): NavDirections = ActionDashboardFragmentToWordBank(showBack, mode, words, label,
        selectedLabelId, prevLabelId)

    public fun actionDashboardFragmentToWordBankWordsFragment(labelId: Int = 0, spec: Int = 0):
        NavDirections = ActionDashboardFragmentToWordBankWordsFragment(labelId, spec)

    public fun actionDashboardFragmentToWordOfTheDayFragment(date: String): NavDirections =
        ActionDashboardFragmentToWordOfTheDayFragment(date)

    /**
     * The global factories below build nothing themselves; their result, action id and defaults
     * all come from NavGraphDirections.
     */
    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    public fun globalActionDownloadsDialog(): NavDirections = NavGraphDirections.actionDownloadsDialog()

    public fun globalActionDownloadsFragment(): NavDirections = NavGraphDirections.actionDownloadsFragment()

    /**
     * The eight values are forwarded by position, so the order here must stay in step with the
     * order of NavGraphDirections.actionLessonSlider's parameters.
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
     * name defaults to the four-character string "null", not a null reference, even though the
     * parameter type allows null.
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
     * showBack defaults to false here but to true in actionDashboardFragmentToWordBank. With no
     * arguments, the global action sends showBack = false and the dashboard action sends true.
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
