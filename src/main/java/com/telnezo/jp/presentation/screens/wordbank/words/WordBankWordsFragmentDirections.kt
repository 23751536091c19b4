/*
 * Builds the navigation actions that leave the word bank words screen. One local action opens the
 * labels screen and packs its six arguments into a Bundle. Every other function forwards unchanged
 * to the matching global action in NavGraphDirections. Callers get a NavDirections from the
 * companion functions and pass it to a navigation controller, which reads actionId and arguments.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnezo.jp.domain.models.wordbank.WBLabel
import com.telnezo.jp.presentation.screens.wordbank.labels.WBWords
import com.obvefen.obvefen101.NavGraphDirections
import com.obvefen.obvefen101.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class WordBankWordsFragmentDirections private constructor() {
  data class ActionWordBankWordsFragmentToWordBankLabelsFragment(
    val showBack: Boolean = false,
    val mode: Int = 0,
    val words: WBWords? = null,
    val label: WBLabel? = null,
    val selectedLabelId: Int = -1,
    val prevLabelId: Int = -1
  ) : NavDirections {
    /**
     * Resource id of the graph action from the words screen to the labels screen.
     */
    override val actionId: Int = R.id.action_wordBankWordsFragment_to_wordBankLabelsFragment

    override val arguments: Bundle
      @SuppressLint("SwitchIntDef")
      get() {
        // A new Bundle is built on each read of arguments, so later reads reflect the current
        // property values.
        val result = Bundle()
        result.putBoolean("showBack", this.showBack)
        result.putInt("mode", this.mode)
        // The storage method is chosen at runtime from the declared type: Parcelable wins over
        // Serializable. If WBWords is neither, no "words" key is written at all. A null words
        // still gets its key, holding null.
        if (Parcelable::class.java.isAssignableFrom(WBWords::class.java)) {
          result.putParcelable("words", this.words as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(WBWords::class.java)) {
          result.putSerializable("words", this.words as java.io.Serializable?)
        }
        // Same choice for the label, under the "label" key.
        if (Parcelable::class.java.isAssignableFrom(WBLabel::class.java)) {
          result.putParcelable("label", this.label as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(WBLabel::class.java)) {
          result.putSerializable("label", this.label as java.io.Serializable?)
        }
        // Both ids are always written; -1 is the default when no label id is passed.
        result.putInt("selectedLabelId", this.selectedLabelId)
        result.putInt("prevLabelId", this.prevLabelId)
        return result
      }
  }

  companion object {
    /**
     * Its defaults match the data class, so calling it with no arguments gives an action with
     * showBack false, mode 0, null words and label, and both ids -1.
     */
    fun actionWordBankWordsFragmentToWordBankLabelsFragment(
      showBack: Boolean = false,
      mode: Int = 0,
      words: WBWords? = null,
      label: WBLabel? = null,
      selectedLabelId: Int = -1,
      prevLabelId: Int = -1
    ): NavDirections = ActionWordBankWordsFragmentToWordBankLabelsFragment(showBack, mode, words,
        label, selectedLabelId, prevLabelId)

    fun globalActionDashboardFragment(): NavDirections =
        NavGraphDirections.actionDashboardFragment()

    fun globalActionDownloadsDialog(): NavDirections =
        NavGraphDirections.actionDownloadsDialog()

    fun globalActionDownloadsFragment(): NavDirections =
        NavGraphDirections.actionDownloadsFragment()

    fun globalActionLessonSlider(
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

    fun globalActionLibraryFragment(showBack: Boolean = true): NavDirections =
        NavGraphDirections.actionLibraryFragment(showBack)

    /**
     * The default name is the four-character string "null", not a null reference.
     */
    fun globalActionLockoutScreenFragment(
      source: String = "MY_ASSESSMENTS",
      name: String? = "null",
      overrideBack: Boolean = false,
      showBack: Boolean = true
    ): NavDirections = NavGraphDirections.actionLockoutScreenFragment(source, name, overrideBack,
        showBack)

    fun globalActionMyAssignmentsFragment(): NavDirections =
        NavGraphDirections.actionMyAssignmentsFragment()

    fun globalActionNewestFragment(): NavDirections =
        NavGraphDirections.actionNewestFragment()

    fun globalActionOfflineLessons(): NavDirections =
        NavGraphDirections.actionOfflineLessons()

    fun globalActionSettingsFragment(): NavDirections =
        NavGraphDirections.actionSettingsFragment()

    /**
     * Takes the same six arguments as the local labels action but routes through the graph-wide
     * action.
     */
    fun globalActionWordBank(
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
