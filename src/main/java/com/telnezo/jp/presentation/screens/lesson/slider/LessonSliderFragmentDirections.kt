/*
 * Builds the navigation requests that leave the lesson slider screen, each as a NavDirections
 * pairing a graph action id with an arguments Bundle keyed by fixed string names. The companion
 * factories either construct one of the data classes declared here, for actions owned by this
 * screen, or forward their parameters unchanged to NavGraphDirections for graph-wide actions. A
 * NavController reads actionId and then arguments, so the Bundle keys must match the names each
 * destination reads. Lesson payloads are placed as Parcelable or Serializable after a type check
 * done each time arguments is read.
 */
package com.telnezo.jp.presentation.screens.lesson.slider

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections
import com.obvefen.obvefen101.R
import java.io.Serializable

/**
 * The constructor is private and nothing here creates an instance, so callers reach every action
 * through the companion object only.
 */
class LessonSliderFragmentDirections private constructor() {
  companion object {
    /**
     * Navigates from the slider back to itself with new lesson arguments; with no arguments given
     * it passes lessonId 0, pathId 0, empty names and throwLocked true.
     */
    public fun actionLessonSliderFragmentSelf(
      lessonId: Int = 0,
      pathId: Int = 0,
      isOffline: Boolean = false,
      isFromNewest: Boolean = false,
      lessonName: String = "",
      pathName: String = "",
      lessonNum: Int = 0,
      throwLocked: Boolean = true,
    ): NavDirections =
        ActionLessonSliderFragmentSelf(lessonId, pathId, isOffline, isFromNewest, lessonName,
        pathName, lessonNum, throwLocked)

    /**
     * ActionOnlyNavDirections carries only the action id, so the autoplay destination receives an
     * empty arguments Bundle.
     */
    public fun actionLessonSliderFragmentToAutoplayFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_lessonSliderFragment_to_autoplayFragment)

    public fun actionLessonSliderFragmentToExpansionFragment(lesson: LessonDetails,
        isOffline: Boolean = false): NavDirections =
        ActionLessonSliderFragmentToExpansionFragment(lesson, isOffline)

    public fun actionLessonSliderFragmentToLineByLineFragment(lesson: LessonDetails,
        isOffline: Boolean = false): NavDirections =
        ActionLessonSliderFragmentToLineByLineFragment(lesson, isOffline)

    /**
     * The default for name is the four-letter string "null", not a null reference; only an
     * explicit null argument stores an actual null under the "name" key.
     */
    public fun actionLessonSliderFragmentToLockoutScreenFragment(source: String =
        "MY_ASSESSMENTS", name: String? = "null", overrideBack: Boolean = false, showBack: Boolean =
        true): NavDirections = ActionLessonSliderFragmentToLockoutScreenFragment(source, name,
        overrideBack, showBack)

    public fun actionLessonSliderFragmentToVocabularyFragment(lesson: LessonDetails,
        isOffline: Boolean = false): NavDirections =
        ActionLessonSliderFragmentToVocabularyFragment(lesson, isOffline)

    public fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    public fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    public fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    /**
     * Takes the same parameters and defaults as actionLessonSliderFragmentSelf, but its action id
     * comes from NavGraphDirections instead of this screen's own self action.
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

    public fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true,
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
     * selectedLabelId and prevLabelId default to -1 while words and label default to null, and all
     * six values are handed to NavGraphDirections in the same order.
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

  /**
   * Being a data class, two instances built with equal arguments compare equal and share a hash
   * code.
   */
  data class ActionLessonSliderFragmentSelf(
    val lessonId: Int = 0,
    val pathId: Int = 0,
    val isOffline: Boolean = false,
    val isFromNewest: Boolean = false,
    val lessonName: String = "",
    val pathName: String = "",
    val lessonNum: Int = 0,
    val throwLocked: Boolean = true,
  ) : NavDirections {
    /**
     * The action id is fixed for the class, so instances differ only in the Bundle they produce.
     */
    override val actionId: Int = R.id.action_lessonSliderFragment_self

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A fresh Bundle is built on every read of arguments, so changes a caller makes to one
        // returned Bundle are not seen by the next read.
        val result = Bundle()
        result.putInt("lessonId", this.lessonId)
        result.putInt("pathId", this.pathId)
        result.putBoolean("isOffline", this.isOffline)
        result.putBoolean("isFromNewest", this.isFromNewest)
        // An empty lessonName is stored as an empty string under its key, not left out of the
        // Bundle.
        result.putString("lessonName", this.lessonName)
        result.putString("pathName", this.pathName)
        result.putInt("lessonNum", this.lessonNum)
        result.putBoolean("throwLocked", this.throwLocked)
        return result
      }
  }

  data class ActionLessonSliderFragmentToExpansionFragment(
    val lesson: LessonDetails,
    val isOffline: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_lessonSliderFragment_to_expansionFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs on the LessonDetails class rather than on the instance, and Parcelable is
        // tried first, so a type implementing both interfaces is always stored with putParcelable.
        // If it implements neither, every read of arguments throws UnsupportedOperationException
        // before any key is written.
        if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java)) {
          result.putParcelable("lesson", this.lesson as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
          result.putSerializable("lesson", this.lesson as Serializable)
        } else {
          throw UnsupportedOperationException(LessonDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // isOffline is added only after the lesson branch succeeds, so a throwing read never
        // yields a partly filled Bundle.
        result.putBoolean("isOffline", this.isOffline)
        return result
      }
  }

  data class ActionLessonSliderFragmentToLineByLineFragment(
    val lesson: LessonDetails,
    val isOffline: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_lessonSliderFragment_to_lineByLineFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Same class-level choice as the expansion action: Parcelable before Serializable,
        // otherwise the getter throws.
        if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java)) {
          result.putParcelable("lesson", this.lesson as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
          result.putSerializable("lesson", this.lesson as Serializable)
        } else {
          throw UnsupportedOperationException(LessonDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The destination receives two keys, "lesson" and "isOffline", with isOffline false unless
        // the caller sets it.
        result.putBoolean("isOffline", this.isOffline)
        return result
      }
  }

  data class ActionLessonSliderFragmentToLockoutScreenFragment(
    val source: String = "MY_ASSESSMENTS",
    val name: String? = "null",
    val overrideBack: Boolean = false,
    val showBack: Boolean = true,
  ) : NavDirections {
    override val actionId: Int = R.id.action_lessonSliderFragment_to_lockoutScreenFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("source", this.source)
        // putString accepts null, so a null name ends up as a null entry under "name" rather than
        // a missing key.
        result.putString("name", this.name)
        result.putBoolean("overrideBack", this.overrideBack)
        result.putBoolean("showBack", this.showBack)
        return result
      }
  }

  data class ActionLessonSliderFragmentToVocabularyFragment(
    val lesson: LessonDetails,
    val isOffline: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_lessonSliderFragment_to_vocabularyFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The vocabulary action repeats the same Parcelable-then-Serializable selection for the
        // lesson payload.
        if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java)) {
          result.putParcelable("lesson", this.lesson as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
          result.putSerializable("lesson", this.lesson as Serializable)
        } else {
          throw UnsupportedOperationException(LessonDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in the other lesson actions, isOffline follows the lesson entry and is reached only
        // when that entry was written.
        result.putBoolean("isOffline", this.isOffline)
        return result
      }
  }
}
