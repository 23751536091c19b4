/*
 * Holds the privacy policy screen's single navigation argument, isShowBottomMenu, and converts it
 * to and from a Bundle or a SavedStateHandle under that same key. When the key is missing, both
 * readers yield true, which matches the constructor default.
 */
package com.telnezo.jp.presentation.screens

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PrivacyPolicyFragmentArgs(
        val isShowBottomMenu: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isShowBottomMenu", this.isShowBottomMenu)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isShowBottomMenu", this.isShowBottomMenu)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacyPolicyFragmentArgs {
            bundle.setClassLoader(PrivacyPolicyFragmentArgs::class.java.classLoader)
            val __isShowBottomMenu : Boolean
            if (bundle.containsKey("isShowBottomMenu")) {
                __isShowBottomMenu = bundle.getBoolean("isShowBottomMenu")
            } else {
                __isShowBottomMenu = true
            }
            return PrivacyPolicyFragmentArgs(__isShowBottomMenu)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PrivacyPolicyFragmentArgs {
            val __isShowBottomMenu : Boolean?
            if (savedStateHandle.contains("isShowBottomMenu")) {
                __isShowBottomMenu = savedStateHandle["isShowBottomMenu"]
                // The handle can store null for a key, but the argument cannot hold null, so a
                // present-but-null value is rejected. A missing key is not an error.
                if (__isShowBottomMenu == null) {
                    throw IllegalArgumentException("Argument \"isShowBottomMenu\" of type boolean does not support null values")
                }
            } else {
                __isShowBottomMenu = true
            }
            return PrivacyPolicyFragmentArgs(__isShowBottomMenu)
        }
    }
}
