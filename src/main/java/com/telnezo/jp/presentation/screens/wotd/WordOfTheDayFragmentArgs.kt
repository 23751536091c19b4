/*
 * Holds the one required date string for the word-of-the-day screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "date". Both readers throw IllegalArgumentException
 * when the key is absent or holds null, because the argument has no default.
 */
package com.telnezo.jp.presentation.screens.wotd

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WordOfTheDayFragmentArgs(
    val date: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WordOfTheDayFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = WordOfTheDayFragmentArgs::class.java.classLoader
            return WordOfTheDayFragmentArgs(
                if (bundle.containsKey("date")) {
                    bundle.getString("date") ?: throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                } else
                    throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WordOfTheDayFragmentArgs {
            return WordOfTheDayFragmentArgs(
                if (savedStateHandle.contains("date")) {
                    savedStateHandle.get<String>("date")
                        ?: throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value")
                } else
                    throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            )
        }
    }

    /**
     * Writes the date under the same key the readers check, so fromBundle(toBundle()) yields an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("date", this.date)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("date", this.date)
        return result
    }
}
