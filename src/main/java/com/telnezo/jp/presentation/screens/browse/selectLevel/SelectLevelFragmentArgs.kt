/*
 * Carries one boolean navigation argument, isShowBottomMenu, between a Bundle or SavedStateHandle
 * and a typed object. The writers store it under the same key the readers look up. Both readers
 * fall back to false when the key is absent, matching the constructor default.
 */
package com.telnezo.jp.presentation.screens.browse.selectLevel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectLevelFragmentArgs(
    val isShowBottomMenu: Boolean = false
) : NavArgs {

    fun toBundle() = Bundle().apply { putBoolean("isShowBottomMenu", isShowBottomMenu) }
    fun toSavedStateHandle() = SavedStateHandle().apply { set("isShowBottomMenu", isShowBottomMenu) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectLevelFragmentArgs {
            bundle.setClassLoader(SelectLevelFragmentArgs::class.java.classLoader)
            val __isShowBottomMenu: Boolean = if (bundle.containsKey("isShowBottomMenu")) {
                bundle.getBoolean("isShowBottomMenu")
            } else {
                false
            }
            return SelectLevelFragmentArgs(__isShowBottomMenu)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectLevelFragmentArgs {
            // A present key holding null is rejected with IllegalArgumentException instead of
            // defaulting; only a missing key yields false.
            val __isShowBottomMenu: Boolean? = if (savedStateHandle.contains("isShowBottomMenu")) {
                savedStateHandle["isShowBottomMenu"]
                    ?: throw IllegalArgumentException("Argument \"isShowBottomMenu\" of type boolean does not support null values")
            } else {
                false
            }
            return SelectLevelFragmentArgs(__isShowBottomMenu!!)
        }
    }
}
