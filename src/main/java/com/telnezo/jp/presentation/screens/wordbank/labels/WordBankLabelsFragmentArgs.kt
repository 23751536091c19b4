/*
 * Carries six navigation arguments and converts them to and from a Bundle or a SavedStateHandle,
 * using the property names as keys. The two writers store every key, even when words or label is
 * null, while the two readers fall back to the constructor defaults for any absent key. For words
 * and label the storage form is picked at runtime: Parcelable if the class implements it, else
 * Serializable. A class with neither is left out, so reading it back gives null.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telnezo.jp.domain.models.wordbank.WBLabel
import java.io.Serializable

/**
 * These defaults must match the fallbacks in fromBundle and fromSavedStateHandle, which repeat
 * them literally (false, 0, null, -1).
 */
data class WordBankLabelsFragmentArgs(
    val showBack: Boolean = false,
    val mode: Int = 0,
    val words: WBWords? = null,
    val label: WBLabel? = null,
    val selectedLabelId: Int = -1,
    val prevLabelId: Int = -1
) : NavArgs {
    /**
     * The suppression covers the casts of words and label to Parcelable or Serializable, each of
     * which runs only after the matching isAssignableFrom check.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showBack", this.showBack)
        result.putInt("mode", this.mode)
        // Parcelable is checked first, so a class implementing both is written as Parcelable. A
        // null words is still stored under its key, so fromBundle finds the key and returns null.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Mirrors toBundle key for key, so fromSavedStateHandle reads back what is written here,
        // null objects included.
        val result = SavedStateHandle()
        result["showBack"] = this.showBack
        result.set("mode", this.mode)
        if (Parcelable::class.java.isAssignableFrom(WBWords::class.java)) {
            result.set("words", this.words as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WBWords::class.java)) {
            result.set("words", this.words as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(WBLabel::class.java)) {
            result.set("label", this.label as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WBLabel::class.java)) {
            result.set("label", this.label as Serializable?)
        }

        result.set("selectedLabelId", this.selectedLabelId)
        result.set("prevLabelId", this.prevLabelId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WordBankLabelsFragmentArgs {
            // Set before any read so the bundle can unmarshal the app's own classes stored under
            // words and label.
            bundle.classLoader = WordBankLabelsFragmentArgs::class.java.classLoader
            // Each primitive falls back to the constructor default when its key is absent; for
            // example, a missing mode gives 0.
            val showBack = if (bundle.containsKey("showBack")) {
                bundle.getBoolean("showBack")
            } else {
                false
            }

            val mode = if (bundle.containsKey("mode")) {
                bundle.getInt("mode")
            } else {
                0
            }

            var words: WBWords? = null
            if (bundle.containsKey("words")) {
                // The type check runs only when the key exists, so an absent words is neither
                // checked nor read and stays null.
                if (!Parcelable::class.java.isAssignableFrom(WBWords::class.java) && !Serializable::class.java.isAssignableFrom(WBWords::class.java)) {
                    throw UnsupportedOperationException(WBWords::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The untyped get is cast to WBWords?, so a stored null gives null and a value of
                // another type throws ClassCastException.
                words = bundle["words"] as WBWords?
            }

            var label: WBLabel? = null
            if (bundle.containsKey("label")) {
                if (!Parcelable::class.java.isAssignableFrom(WBLabel::class.java) && !Serializable::class.java.isAssignableFrom(WBLabel::class.java)) {
                    throw UnsupportedOperationException(WBLabel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                label = bundle["label"] as WBLabel?
            }

            val selectedLabelId = if (bundle.containsKey("selectedLabelId")) {
                bundle.getInt("selectedLabelId")
            } else {
                -1
            }

            val prevLabelId = if (bundle.containsKey("prevLabelId")) {
                bundle.getInt("prevLabelId")
            } else {
                -1
            }

            return WordBankLabelsFragmentArgs(showBack, mode, words, label, selectedLabelId, prevLabelId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WordBankLabelsFragmentArgs {
            // Unlike fromBundle, this reader rejects a present key that holds null for the
            // primitive arguments. For example, showBack stored as null throws
            // IllegalArgumentException, while a missing showBack gives false. The same rule
            // applies to mode, selectedLabelId and prevLabelId.
            val showBack = if (savedStateHandle.contains("showBack")) {
                val value = savedStateHandle["showBack"] as Boolean?
                    ?: throw IllegalArgumentException("Argument \"showBack\" of type boolean does not support null values")
                value
            } else {
                false
            }

            val mode = if (savedStateHandle.contains("mode")) {
                val value = savedStateHandle["mode"] as Int?
                    ?: throw IllegalArgumentException("Argument \"mode\" of type integer does not support null values")
                value
            } else {
                0
            }

            var words: WBWords? = null
            if (savedStateHandle.contains("words")) {
                if (!Parcelable::class.java.isAssignableFrom(WBWords::class.java) && !Serializable::class.java.isAssignableFrom(WBWords::class.java)) {
                    throw UnsupportedOperationException(WBWords::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Object arguments accept a stored null, unlike the primitives above.
                words = savedStateHandle["words"]
            }

            var label: WBLabel? = null
            if (savedStateHandle.contains("label")) {
                if (!Parcelable::class.java.isAssignableFrom(WBLabel::class.java) && !Serializable::class.java.isAssignableFrom(WBLabel::class.java)) {
                    throw UnsupportedOperationException(WBLabel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                label = savedStateHandle["label"]
            }

            // A missing id gives -1, the same default the constructor uses.
            val selectedLabelId = if (savedStateHandle.contains("selectedLabelId")) {
                val value = savedStateHandle["selectedLabelId"] as Int?
                    ?: throw IllegalArgumentException("Argument \"selectedLabelId\" of type integer does not support null values")
                value
            } else {
                -1
            }

            val prevLabelId = if (savedStateHandle.contains("prevLabelId")) {
                val value = savedStateHandle["prevLabelId"] as Int?
                    ?: throw IllegalArgumentException("Argument \"prevLabelId\" of type integer does not support null values")
                value
            } else {
                -1
            }

            return WordBankLabelsFragmentArgs(showBack, mode, words, label, selectedLabelId, prevLabelId)
        }
    }
}
