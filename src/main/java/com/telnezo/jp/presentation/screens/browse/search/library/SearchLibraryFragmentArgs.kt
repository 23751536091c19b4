/*
 * Carries the two boolean navigation arguments of the library search screen and converts them to
 * and from a Bundle or a SavedStateHandle. Each reader uses the same keys its writer puts. A
 * missing key falls back to the constructor default, false for isShowBottomMenu and true for
 * isAudio, so a write followed by a read gives back equal args.
 */
package com.telnezo.jp.presentation.screens.browse.search.library

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchLibraryFragmentArgs(
    val isShowBottomMenu: Boolean = false,
    val isAudio: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isShowBottomMenu", this.isShowBottomMenu)
        result.putBoolean("isAudio", this.isAudio)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isShowBottomMenu"] = this.isShowBottomMenu
        result["isAudio"] = this.isAudio
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchLibraryFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SearchLibraryFragmentArgs::class.java.classLoader
            val __isShowBottomMenu : Boolean
            if (bundle.containsKey("isShowBottomMenu")) {
                // Bundle.getBoolean returns false when the stored value is not a boolean.
                __isShowBottomMenu = bundle.getBoolean("isShowBottomMenu")
            } else {
                __isShowBottomMenu = false
            }
            val __isAudio : Boolean
            if (bundle.containsKey("isAudio")) {
                __isAudio = bundle.getBoolean("isAudio")
            } else {
                __isAudio = true
            }
            return SearchLibraryFragmentArgs(__isShowBottomMenu, __isAudio)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SearchLibraryFragmentArgs {
            // Unlike a Bundle, a SavedStateHandle can hold an explicit null under a key. A key
            // that is present but null throws here instead of taking the default.
            val __isShowBottomMenu : Boolean?
            if (savedStateHandle.contains("isShowBottomMenu")) {
                __isShowBottomMenu = savedStateHandle["isShowBottomMenu"]
                if (__isShowBottomMenu == null) {
                    throw IllegalArgumentException("Argument \"isShowBottomMenu\" of type boolean does not support null values")
                }
            } else {
                __isShowBottomMenu = false
            }
            val __isAudio : Boolean?
            if (savedStateHandle.contains("isAudio")) {
                __isAudio = savedStateHandle["isAudio"]
                if (__isAudio == null) {
                    throw IllegalArgumentException("Argument \"isAudio\" of type boolean does not support null values")
                }
            } else {
                // An absent key takes the default, the same as in fromBundle.
                __isAudio = true
            }
            return SearchLibraryFragmentArgs(__isShowBottomMenu, __isAudio)
        }
    }
}
