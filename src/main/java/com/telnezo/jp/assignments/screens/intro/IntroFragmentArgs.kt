/*
 * Holds the intro screen's navigation argument, an integer assignmentId that defaults to 0, and
 * converts it to and from a Bundle or SavedStateHandle under the key "assignmentId".
 */
package com.telnezo.jp.assignments.screens.intro

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IntroFragmentArgs(
    val assignmentId: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("assignmentId", this.assignmentId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["assignmentId"] = this.assignmentId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntroFragmentArgs {
            bundle.setClassLoader(IntroFragmentArgs::class.java.classLoader)
            val __assignmentId : Int
            // A missing key falls back to 0, the same as the constructor default.
            if (bundle.containsKey("assignmentId")) {
                __assignmentId = bundle.getInt("assignmentId")
            } else {
                __assignmentId = 0
            }
            return IntroFragmentArgs(__assignmentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                IntroFragmentArgs {
            val __assignmentId : Int?
            if (savedStateHandle.contains("assignmentId")) {
                __assignmentId = savedStateHandle["assignmentId"]
                // A SavedStateHandle may hold the key with a null value, and this is rejected with
                // IllegalArgumentException; only an absent key yields 0.
                if (__assignmentId == null) {
                    throw IllegalArgumentException("Argument \"assignmentId\" of type integer does not support null values")
                }
            } else {
                __assignmentId = 0
            }
            return IntroFragmentArgs(__assignmentId)
        }
    }
}
