/*
 * Carries a lesson and an offline flag between navigation destinations, writing them to and
 * reading them from a Bundle or a SavedStateHandle under the keys "lesson" and "isOffline". The
 * lesson is required and must be non-null; the flag falls back to false when absent. Writing
 * stores the lesson as Parcelable if LessonDetails implements it, otherwise as Serializable, and
 * throws if it implements neither. Reading applies the same check before casting.
 */
package com.telnezo.jp.presentation.screens.lineByLine

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import java.io.Serializable

data class LineByLineFragmentArgs(
  val lesson: LessonDetails,
  val isOffline: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class rather than the instance, so every call takes the same
    // branch.
    if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java)) {
      result.putParcelable("lesson", this.lesson as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
      result.putSerializable("lesson", this.lesson as Serializable)
    } else {
      throw UnsupportedOperationException(LessonDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isOffline", this.isOffline)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java)) {
      result.set("lesson", this.lesson as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
      result.set("lesson", this.lesson as Serializable)
    } else {
      throw UnsupportedOperationException(LessonDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isOffline", this.isOffline)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LineByLineFragmentArgs {
      // Set so that reading the lesson out of the Bundle can resolve the app's classes.
      bundle.classLoader = LineByLineFragmentArgs::class.java.classLoader
      val __lesson : LessonDetails?
      if (bundle.containsKey("lesson")) {
        if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
          // A stored value of another type fails here with a ClassCastException.
          __lesson = bundle.get("lesson") as LessonDetails?
        } else {
          throw UnsupportedOperationException(LessonDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing key.
        if (__lesson == null) {
          throw IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue")
      }
      val __isOffline : Boolean
      if (bundle.containsKey("isOffline")) {
        // getBoolean yields false when the key maps to a non-boolean value. For example, a Bundle
        // holding only "lesson" produces args with isOffline false.
        __isOffline = bundle.getBoolean("isOffline")
      } else {
        __isOffline = false
      }
      return LineByLineFragmentArgs(__lesson, __isOffline)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LineByLineFragmentArgs {
      val __lesson : LessonDetails?
      if (savedStateHandle.contains("lesson")) {
        if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
          __lesson = savedStateHandle.get<LessonDetails?>("lesson")
        } else {
          throw UnsupportedOperationException(LessonDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__lesson == null) {
          throw IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue")
      }
      val __isOffline : Boolean?
      if (savedStateHandle.contains("isOffline")) {
        __isOffline = savedStateHandle["isOffline"]
        // Unlike the Bundle path, a key that is present with a null value is rejected rather than
        // read as false.
        if (__isOffline == null) {
          throw IllegalArgumentException("Argument \"isOffline\" of type boolean does not support null values")
        }
      } else {
        __isOffline = false
      }
      return LineByLineFragmentArgs(__lesson, __isOffline)
    }
  }
}
