/*
 * Holds the two navigation arguments for the testing screen, a flag and a step index, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "isShowLeftQuestions" and
 * "currentStep". Both directions use the same keys, so a value written by toBundle or
 * toSavedStateHandle reads back unchanged through the matching from method. A missing key falls
 * back to the constructor default, false or 0.
 */
package com.telnezo.jp.assignments.screens.questions.testing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TestingFragmentArgs(
    val isShowLeftQuestions: Boolean = false,
    val currentStep: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isShowLeftQuestions", this.isShowLeftQuestions)
        result.putInt("currentStep", this.currentStep)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isShowLeftQuestions", this.isShowLeftQuestions)
        result.set("currentStep", this.currentStep)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TestingFragmentArgs {
            bundle.setClassLoader(TestingFragmentArgs::class.java.classLoader)
            val __isShowLeftQuestions : Boolean
            // A key that is present is read as is and only an absent key yields the default, so a
            // Bundle built by toBundle gives back both fields.
            if (bundle.containsKey("isShowLeftQuestions")) {
                __isShowLeftQuestions = bundle.getBoolean("isShowLeftQuestions")
            } else {
                __isShowLeftQuestions = false
            }
            val __currentStep : Int
            if (bundle.containsKey("currentStep")) {
                __currentStep = bundle.getInt("currentStep")
            } else {
                __currentStep = 0
            }
            return TestingFragmentArgs(__isShowLeftQuestions, __currentStep)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TestingFragmentArgs {
            val __isShowLeftQuestions : Boolean?
            if (savedStateHandle.contains("isShowLeftQuestions")) {
                // Unlike fromBundle, a key that is present with a null value is rejected rather
                // than defaulted, and a value of another type makes the cast throw
                // ClassCastException.
                __isShowLeftQuestions = savedStateHandle.get<Any?>("isShowLeftQuestions") as Boolean?
                if (__isShowLeftQuestions == null) {
                    throw IllegalArgumentException("Argument \"isShowLeftQuestions\" of type boolean does not support null values")
                }
            } else {
                __isShowLeftQuestions = false
            }
            val __currentStep : Int?
            if (savedStateHandle.contains("currentStep")) {
                // Same rule for the step: a handle holding currentStep = 3 yields 3, one holding
                // null throws, and one without the key yields 0.
                __currentStep = savedStateHandle.get<Any?>("currentStep") as Int?
                if (__currentStep == null) {
                    throw IllegalArgumentException("Argument \"currentStep\" of type integer does not support null values")
                }
            } else {
                __currentStep = 0
            }
            return TestingFragmentArgs(__isShowLeftQuestions, __currentStep)
        }
    }
}
