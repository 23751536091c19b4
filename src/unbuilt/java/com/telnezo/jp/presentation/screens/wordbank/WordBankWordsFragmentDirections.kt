/*
 * Builds the navigation action from the words screen to the labels screen by packing mode, words,
 * label and two label ids into a Bundle for the navigation component. The outer constructor and
 * the data class are private, so callers only receive the NavDirections interface through the
 * companion factory.
 */
package com.telnezo.jp.presentation.screens.wordbank

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnezo.jp.R
import com.telnezo.jp.domain.models.wordbank.WBLabel
import java.io.Serializable

class WordBankWordsFragmentDirections private constructor() {
  private data class ActionWordBankWordsFragmentToWordBankLabelsFragment(
    val mode: Int = 0,
    val words: WBWords? = null,
    val label: WBLabel? = null,
    val selectedLabelId: Int = -1,
    val prevLabelId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_wordBankWordsFragment_to_wordBankLabelsFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("mode", this.mode)
      // These checks test the declared class, not the value, so a null words is still written as a
      // null entry under "words". A type that is both Parcelable and Serializable is stored as
      // Parcelable. If it is neither, the key is left out.
      if (Parcelable::class.java.isAssignableFrom(WBWords::class.java)) {
        result.putParcelable("words", this.words as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(WBWords::class.java)) {
        result.putSerializable("words", this.words as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(WBLabel::class.java)) {
        result.putParcelable("label", this.label as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(WBLabel::class.java)) {
        result.putSerializable("label", this.label as Serializable?)
      }
      result.putInt("selectedLabelId", this.selectedLabelId)
      result.putInt("prevLabelId", this.prevLabelId)
      return result
    }
  }

  companion object {
    fun actionWordBankWordsFragmentToWordBankLabelsFragment(
      mode: Int = 0,
      words: WBWords? = null,
      label: WBLabel? = null,
      selectedLabelId: Int = -1,
      prevLabelId: Int = -1
    ): NavDirections = ActionWordBankWordsFragmentToWordBankLabelsFragment(mode, words, label,
        selectedLabelId, prevLabelId)
  }
}
