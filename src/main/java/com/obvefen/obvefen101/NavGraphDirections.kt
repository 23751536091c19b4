/*
 * Builds the navigation directions for the app's global actions. Each companion factory returns a
 * NavDirections that pairs an action resource ID with a Bundle of arguments. Actions without
 * arguments use ActionOnlyNavDirections. Actions with arguments return a data class whose
 * arguments getter copies each field into a Bundle under a key spelled like the field name. A
 * caller hands the result to the navigation component, and the destination reads values back by
 * those string keys, so renaming a key changes what the receiving side finds.
 */
package com.obvefen.obvefen101

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import java.io.Serializable

/**
 * The private constructor means nothing creates this class itself; callers use only the companion
 * factories and the nested direction classes.
 */
class NavGraphDirections private constructor() {
  public companion object {
    public fun actionDashboardFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_dashboardFragment)

    public fun actionDownloadsDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_downloadsDialog)

    public fun actionDownloadsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_downloadsFragment)

    /**
     * Passes all eight values through to GlobalActionLessonSlider in the same order. Several of
     * them share the Int or Boolean type, so swapped arguments still compile and land under the
     * wrong keys.
     */
    public fun actionLessonSlider(
      lessonId: Int,
      pathId: Int,
      isOffline: Boolean,
      isFromNewest: Boolean,
      lessonName: String,
      pathName: String,
      lessonNum: Int,
      throwLocked: Boolean,
    ): NavDirections = GlobalActionLessonSlider(lessonId, pathId, isOffline, isFromNewest,
        lessonName, pathName, lessonNum, throwLocked)

    public fun actionLibraryFragment(showBack: Boolean): NavDirections =
        GlobalActionLibraryFragment(showBack)

    /**
     * Here name may be null while source may not.
     */
    public fun actionLockoutScreenFragment(
      source: String,
      name: String?,
      overrideBack: Boolean,
      showBack: Boolean,
    ): NavDirections = GlobalActionLockoutScreenFragment(source, name, overrideBack, showBack)

    public fun actionMyAssignmentsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_myAssignmentsFragment)

    public fun actionNewestFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_newestFragment)

    public fun actionOfflineLessons(): NavDirections = ActionOnlyNavDirections(R.id.action_global_offlineLessons)

    public fun actionSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_settingsFragment)

    /**
     * The words and label values are nullable; how they enter the Bundle depends on the runtime
     * checks in GlobalActionWordBank.arguments.
     */
    public fun actionWordBank(
      showBack: Boolean,
      mode: Int,
      words: WBWords?,
      label: WBLabel?,
      selectedLabelId: Int,
      prevLabelId: Int,
    ): NavDirections = GlobalActionWordBank(showBack, mode, words, label, selectedLabelId,
        prevLabelId)
  }

  public data class GlobalActionLessonSlider(
    public val lessonId: Int,
    public val pathId: Int,
    public val isOffline: Boolean,
    public val isFromNewest: Boolean,
    public val lessonName: String,
    public val pathName: String,
    public val lessonNum: Int,
    public val throwLocked: Boolean,
  ) : NavDirections {
    /**
     * The action ID is declared in the class body rather than the constructor, so data class
     * equality and copy compare and copy only the constructor values.
     */
    public override val actionId: Int = R.id.action_global_to_LessonSlider

    public override val arguments: Bundle
      get() {
        // The getter builds a new Bundle on every read, so changing a returned Bundle does not
        // affect later reads.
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

  public data class GlobalActionLibraryFragment(
    public val showBack: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_libraryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBack", this.showBack)
        return result
      }
  }

  public data class GlobalActionLockoutScreenFragment(
    public val source: String,
    public val name: String?,
    public val overrideBack: Boolean,
    public val showBack: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_lockoutScreenFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("source", this.source)
        // A null name is still stored, so the "name" key is present with a null value rather than
        // absent.
        result.putString("name", this.name)
        result.putBoolean("overrideBack", this.overrideBack)
        result.putBoolean("showBack", this.showBack)
        return result
      }
  }

  public data class GlobalActionWordBank(
    public val showBack: Boolean,
    public val mode: Int,
    public val words: WBWords?,
    public val label: WBLabel?,
    public val selectedLabelId: Int,
    public val prevLabelId: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_wordBank

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("showBack", this.showBack)
        result.putInt("mode", this.mode)
        // The storage call is chosen at runtime from the declared type WBWords: Parcelable is
        // tried first, then Serializable. If WBWords is neither, "words" is left out of the Bundle
        // entirely. A null words value casts to null and is stored under the key. For example,
        // when WBWords is Parcelable and words is null, the result is putParcelable("words",
        // null).
        if (Parcelable::class.java.isAssignableFrom(WBWords::class.java)) {
          result.putParcelable("words", this.words as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WBWords::class.java)) {
          result.putSerializable("words", this.words as Serializable?)
        }
        // Same choice for WBLabel, with the same outcomes for null values and unsupported types.
        if (Parcelable::class.java.isAssignableFrom(WBLabel::class.java)) {
          result.putParcelable("label", this.label as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WBLabel::class.java)) {
          result.putSerializable("label", this.label as Serializable?)
        }
        // Both label IDs are stored as given, with no check on their range.
        result.putInt("selectedLabelId", this.selectedLabelId)
        result.putInt("prevLabelId", this.prevLabelId)
        return result
      }
  }
}
