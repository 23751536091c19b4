/*
 * Carries the single showBack navigation argument of a library screen and converts it to and from
 * a Bundle or a SavedStateHandle, both under the key "showBack". Reading from either source falls
 * back to true when the key is absent, matching the constructor default, so writing and reading
 * back returns the same value.
 */
package com.telnezo.jp.presentation.screens.browse

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class LibraryFragmentArgs(
    val showBack: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryFragmentArgs {
            bundle.classLoader = LibraryFragmentArgs::class.java.classLoader
            val __showBack = if (bundle.containsKey("showBack")) bundle.getBoolean("showBack") else true
            return LibraryFragmentArgs(__showBack)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LibraryFragmentArgs {
            // A key that is present but holds null is rejected rather than defaulted, since the
            // argument is a non-null Boolean; only a missing key yields true.
            val __showBack: Boolean?
            if (savedStateHandle.contains("showBack")) {
                __showBack = savedStateHandle["showBack"]
                if (__showBack == null) {
                    throw IllegalArgumentException("Argument \"showBack\" of type boolean does not support null values")
                }
            } else {
                __showBack = true
            }
            return LibraryFragmentArgs(__showBack)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showBack", this.showBack)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["showBack"] = this.showBack
        return result
    }
}
