/*
 * Carries the five navigation arguments of the word-bank labels screen and converts them to and
 * from a Bundle. toBundle writes each field under its own key, and fromBundle reads them back.
 * When a key is absent, fromBundle falls back to the constructor defaults: 0 for mode, -1 for both
 * ids and null for words and label. Words and label are stored as Parcelable or Serializable,
 * chosen by which interface their class implements.
 */
package com.telnezo.jp.presentation.screens.wordbank

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.telnezo.jp.domain.models.wordbank.WBLabel
import java.io.Serializable

data class WordBankLabelsFragmentArgs(
    val mode: Int = 0,
    val words: WBWords? = null,
    val label: WBLabel? = null,
    val selectedLabelId: Int = -1,
    val prevLabelId: Int = -1
) : NavArgs {
    @SuppressWarnings("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("mode", this.mode)
        // WBWords implements only Serializable, so words takes the putSerializable branch; a null
        // words still writes the key with a null value.
        if (Parcelable::class.java.isAssignableFrom(WBWords::class.java)) {
            result.putParcelable("words", this.words as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WBWords::class.java)) {
            result.putSerializable("words", this.words as Serializable?)
        }

        // The class check picks the Bundle method; if WBLabel implemented neither interface, no
        // label key would be written and fromBundle would yield null.
        if (Parcelable::class.java.isAssignableFrom(WBLabel::class.java)) {
            result.putParcelable("label", this.label as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WBLabel::class.java)) {
            result.putSerializable("label", this.label as Serializable?)
        }

        result.putInt("selectedLabelId", this.selectedLabelId)
        result.putInt("prevLabelId", this.prevLabelId)
        return result
    }

    companion object {
        @JvmStatic
        @SuppressWarnings("CyclomaticComplexMethod", "ThrowsCount")
        fun fromBundle(bundle: Bundle): WordBankLabelsFragmentArgs {
            // Setting the class loader first lets the Bundle find the app's own classes when it
            // unmarshals words and label.
            bundle.classLoader = WordBankLabelsFragmentArgs::class.java.classLoader
            val __mode: Int
            // containsKey is checked because getInt returns 0 for a missing key, which would hide
            // the -1 defaults used for the ids below.
            if (bundle.containsKey("mode")) {
                __mode = bundle.getInt("mode")
            } else {
                __mode = 0
            }

            val __words: WBWords?
            if (bundle.containsKey("words")) {
                if (Parcelable::class.java.isAssignableFrom(WBWords::class.java)
                    || Serializable::class.java.isAssignableFrom(WBWords::class.java)
                ) {
                    // A stored null becomes a null words; a value of another type throws
                    // ClassCastException.
                    __words = bundle.get("words") as WBWords?
                } else {
                    throw UnsupportedOperationException(
                        WBWords::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __words = null
            }

            val __label: WBLabel?
            if (bundle.containsKey("label")) {
                if (Parcelable::class.java.isAssignableFrom(WBLabel::class.java)
                    || Serializable::class.java.isAssignableFrom(WBLabel::class.java)
                ) {
                    __label = bundle.get("label") as WBLabel?
                } else {
                    throw UnsupportedOperationException(
                        WBLabel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __label = null
            }

            val __selectedLabelId: Int
            if (bundle.containsKey("selectedLabelId")) {
                __selectedLabelId = bundle.getInt("selectedLabelId")
            } else {
                // Falls back to -1, the constructor default, so a missing key and an untouched
                // default read the same.
                __selectedLabelId = -1
            }

            val __prevLabelId: Int
            if (bundle.containsKey("prevLabelId")) {
                __prevLabelId = bundle.getInt("prevLabelId")
            } else {
                __prevLabelId = -1
            }

            // Arguments are positional and must follow the constructor order: mode, words, label,
            // selectedLabelId, prevLabelId.
            return WordBankLabelsFragmentArgs(__mode, __words, __label, __selectedLabelId, __prevLabelId)
        }
    }
}
