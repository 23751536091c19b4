/*
 * Carries one required navigation argument, studentAssignmentId, under the same key in a Bundle
 * and in a SavedStateHandle. Each from method throws IllegalArgumentException when the key is
 * absent. fromSavedStateHandle also rejects a stored null, so any instance built here holds a real
 * Int.
 */
package com.telnezo.jp.assignments.screens.retake

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RetakeFragmentArgs(
    val studentAssignmentId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("studentAssignmentId", this.studentAssignmentId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["studentAssignmentId"] = this.studentAssignmentId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RetakeFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel values with this
            // module's classes.
            bundle.classLoader = RetakeFragmentArgs::class.java.classLoader
            val __studentAssignmentId: Int
            // The key check matters because getInt returns 0 for an absent key. Without it, a
            // missing argument would pass as a real id of 0.
            if (bundle.containsKey("studentAssignmentId")) {
                __studentAssignmentId = bundle.getInt("studentAssignmentId")
            } else {
                throw IllegalArgumentException("Required argument \"studentAssignmentId\" is missing and does not have an android:defaultValue")
            }
            return RetakeFragmentArgs(__studentAssignmentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RetakeFragmentArgs {
            val __studentAssignmentId: Int?
            if (savedStateHandle.contains("studentAssignmentId")) {
                // SavedStateHandle values are untyped, so this read is nullable. The null check
                // below is the only guard against a stored null.
                __studentAssignmentId = savedStateHandle["studentAssignmentId"]
                if (__studentAssignmentId == null) {
                    throw IllegalArgumentException("Argument \"studentAssignmentId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"studentAssignmentId\" is missing and does not have an android:defaultValue")
            }
            // The null check above lets the compiler treat the value as a non-null Int here.
            return RetakeFragmentArgs(__studentAssignmentId)
        }
    }
}
