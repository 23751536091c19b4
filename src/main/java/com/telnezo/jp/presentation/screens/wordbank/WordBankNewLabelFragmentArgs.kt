/*
 * Carries the new-label screen's three navigation arguments and converts them to and from a
 * Bundle. toBundle writes mode and prevLabelId as ints and writes words as a Parcelable or a
 * Serializable, depending on which interface WBWords implements. fromBundle reads the same keys
 * back and falls back to the constructor defaults of 0, 0 and null for any key that is absent.
 */
package com.telnezo.jp.presentation.screens.wordbank

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class WordBankNewLabelFragmentArgs(
    val mode: Int = 0,
    val prevLabelId: Int = 0,
    val words: WBWords? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("mode", this.mode)
        result.putInt("prevLabelId", this.prevLabelId)
        // The interface check is made on the class, not the value. A null words is therefore still
        // stored under its key, and fromBundle reads it back as null. If WBWords implements
        // neither interface, no words entry is written.
        if (Parcelable::class.java.isAssignableFrom(WBWords::class.java)) {
            result.putParcelable("words", this.words as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WBWords::class.java)) {
            result.putSerializable("words", this.words as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WordBankNewLabelFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable words
            // value can be unmarshalled with this app's classes.
            bundle.classLoader = WordBankNewLabelFragmentArgs::class.java.classLoader
            val __mode: Int
            if (bundle.containsKey("mode")) {
                __mode = bundle.getInt("mode")
            } else {
                __mode = 0
            }
            val __prevLabelId: Int
            if (bundle.containsKey("prevLabelId")) {
                __prevLabelId = bundle.getInt("prevLabelId")
            } else {
                __prevLabelId = 0
            }
            val __words: WBWords?
            if (bundle.containsKey("words")) {
                if (Parcelable::class.java.isAssignableFrom(WBWords::class.java) ||
                    Serializable::class.java.isAssignableFrom(WBWords::class.java)
                ) {
                    __words = bundle.get("words") as WBWords?
                } else {
                    // This branch is reached only when a words entry is present but WBWords
                    // implements neither interface.
                    throw UnsupportedOperationException(
                        WBWords::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __words = null
            }
            return WordBankNewLabelFragmentArgs(__mode, __prevLabelId, __words)
        }
    }
}
