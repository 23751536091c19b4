/*
 * Builds the two navigation actions that leave the word-bank labels screen, each a NavDirections
 * pairing an action id with an argument Bundle. Callers use the companion factories, which return
 * the private classes only through the NavDirections interface. One action carries mode,
 * prevLabelId and words to the new-label screen; the other carries labelId and spec to the words
 * screen. prevLabelId defaults to 0 here, not the -1 used by WordBankLabelsFragmentArgs.
 */
package com.telnezo.jp.presentation.screens.wordbank

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnezo.jp.R
import java.io.Serializable

/**
 * The private constructor keeps the class from being instantiated, so only the companion is used.
 */
class WordBankLabelsFragmentDirections private constructor() {
    private data class ActionWordBankLabelsFragmentToWordBankNewLabelFragment(
        val mode: Int = 0,
        val prevLabelId: Int = 0,
        val words: WBWords? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_wordBankLabelsFragment_to_wordBankNewLabelFragment

        @SuppressWarnings("CyclomaticComplexMethod")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("mode", this.mode)
            result.putInt("prevLabelId", this.prevLabelId)
            // WBWords is Serializable, so words goes in through putSerializable; a null words
            // still writes the key with a null value.
            if (Parcelable::class.java.isAssignableFrom(WBWords::class.java)) {
                result.putParcelable("words", this.words as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WBWords::class.java)) {
                result.putSerializable("words", this.words as Serializable?)
            }

            return result
        }
    }

    private data class ActionWordBankLabelsFragmentToWordBankWordsFragment(
        val labelId: Int = 0,
        val spec: Int = 0
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_wordBankLabelsFragment_to_wordBankWordsFragment

        /**
         * Both ints are always written, so the target screen receives 0 for any value the caller
         * left at its default.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("labelId", this.labelId)
            result.putInt("spec", this.spec)
            return result
        }
    }

    companion object {
        fun actionWordBankLabelsFragmentToWordBankNewLabelFragment(
            mode: Int = 0,
            prevLabelId: Int = 0,
            words: WBWords? = null
        ): NavDirections =
            ActionWordBankLabelsFragmentToWordBankNewLabelFragment(mode, prevLabelId, words)

        fun actionWordBankLabelsFragmentToWordBankWordsFragment(
            labelId: Int = 0,
            spec: Int = 0
        ): NavDirections = ActionWordBankLabelsFragmentToWordBankWordsFragment(labelId, spec)
    }
}
