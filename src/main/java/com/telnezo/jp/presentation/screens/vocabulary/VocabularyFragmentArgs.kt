/*
 * Carries the vocabulary screen's navigation arguments, a required lesson and an offline flag
 * defaulting to false, between this data class and the two storage forms Navigation uses. toBundle
 * and toSavedStateHandle write both values under the keys "lesson" and "isOffline", and fromBundle
 * and fromSavedStateHandle read them back under the same keys, so those strings must stay
 * identical across all four methods. The lesson is stored as a Parcelable when LessonDetails
 * implements that interface, otherwise as a Serializable, and every method throws
 * UnsupportedOperationException if it implements neither. Reading throws IllegalArgumentException
 * when the lesson is absent or null, while a missing isOffline falls back to false.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import java.io.Serializable

/**
 * Arguments for opening the vocabulary fragment.
 *
 * @param lesson The lesson for which vocabulary should be displayed.
 */
data class VocabularyFragmentArgs(
    val lesson: LessonDetails,
    val isOffline: Boolean = false
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested before Serializable, so a LessonDetails implementing both is always
        // written as a Parcelable. The test is on the class, not the instance, so every call takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java)) {
            __result.putParcelable("lesson", this.lesson as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
            __result.putSerializable("lesson", this.lesson as Serializable)
        } else {
            throw UnsupportedOperationException(
                LessonDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // isOffline is a primitive and needs no type check.
        __result.putBoolean("isOffline", this.isOffline)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java)) {
            __result.set("lesson", this.lesson as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
            __result.set("lesson", this.lesson as Serializable)
        } else {
            throw UnsupportedOperationException(
                LessonDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        __result["isOffline"] = this.isOffline
        return __result
    }

    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): VocabularyFragmentArgs {
            // The class loader is set before reading so that unparceling LessonDetails can resolve
            // the app's own classes.
            bundle.setClassLoader(VocabularyFragmentArgs::class.java.classLoader)
            val __lesson : LessonDetails?
            if (bundle.containsKey("lesson")) {
                if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
                    // The untyped get serves both the Parcelable and the Serializable form in one
                    // line. The nullable cast lets a stored null through, and the next check
                    // rejects it.
                    __lesson = bundle.get("lesson") as LessonDetails?
                } else {
                    throw UnsupportedOperationException(
                        LessonDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__lesson == null) {
                    throw IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue")
            }
            val __isOffline : Boolean
            // An absent key gives false, matching the constructor default.
            __isOffline = if (bundle.containsKey("isOffline")) {
                bundle.getBoolean("isOffline")
            } else {
                false
            }
            return VocabularyFragmentArgs(__lesson, __isOffline)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VocabularyFragmentArgs {
            val __lesson : LessonDetails?
            if (savedStateHandle.contains("lesson")) {
                if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
                    __lesson = savedStateHandle.get<LessonDetails?>("lesson")
                } else {
                    throw UnsupportedOperationException(
                        LessonDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__lesson == null) {
                    throw IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, a key that is present but holds null is an error here,
            // because SavedStateHandle can store a null where Bundle.getBoolean would simply
            // return false.
            val __isOffline : Boolean?
            if (savedStateHandle.contains("isOffline")) {
                __isOffline = savedStateHandle["isOffline"]
                if (__isOffline == null) {
                    throw IllegalArgumentException("Argument \"isOffline\" of type boolean does not support null values")
                }
            } else {
                __isOffline = false
            }
            return VocabularyFragmentArgs(__lesson, __isOffline)
        }
    }
}
