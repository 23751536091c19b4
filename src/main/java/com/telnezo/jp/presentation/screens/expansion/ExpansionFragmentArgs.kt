/*
 * Carries the expansion screen's two navigation arguments, a required lesson and an isOffline
 * flag, and converts them to and from a Bundle or a SavedStateHandle under the keys "lesson" and
 * "isOffline". The write methods choose how to store the lesson by checking at runtime whether
 * LessonDetails implements Parcelable or Serializable, and the read methods accept either form.
 * Reading throws IllegalArgumentException when the lesson is missing or null. A missing isOffline
 * falls back to false, matching the constructor default.
 */
package com.telnezo.jp.presentation.screens.expansion

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import java.io.Serializable

public data class ExpansionFragmentArgs(
  public val lesson: LessonDetails,
  public val isOffline: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a LessonDetails implementing both interfaces is stored as a
    // Parcelable. The check depends only on the class, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java)) {
      result.putParcelable("lesson", this.lesson as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
      result.putSerializable("lesson", this.lesson as Serializable)
    } else {
      // Reached only if LessonDetails implements neither interface, in which case no Bundle is
      // returned.
      throw UnsupportedOperationException(LessonDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isOffline", this.isOffline)
    return result
  }

  /**
   * Uses the same keys and type checks as toBundle, so fromSavedStateHandle can read the result
   * back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExpansionFragmentArgs {
      // Setting the class loader before any read lets the bundle unmarshal the app's LessonDetails
      // class.
      bundle.classLoader = ExpansionFragmentArgs::class.java.classLoader
      val __lesson : LessonDetails?
      if (bundle.containsKey("lesson")) {
        if (Parcelable::class.java.isAssignableFrom(LessonDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(LessonDetails::class.java)) {
          __lesson = bundle.get("lesson") as LessonDetails?
        } else {
          throw UnsupportedOperationException(LessonDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is also rejected, so the constructor never receives
        // a null lesson.
        if (__lesson == null) {
          throw IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue")
      }
      val __isOffline : Boolean
      // An absent key yields false; for example, a bundle holding only "lesson" gives isOffline =
      // false.
      if (bundle.containsKey("isOffline")) {
        __isOffline = bundle.getBoolean("isOffline")
      } else {
        __isOffline = false
      }
      return ExpansionFragmentArgs(__lesson, __isOffline)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ExpansionFragmentArgs {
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
          throw IllegalArgumentException("""Argument "lesson" is marked as non-null but was passed a null value""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue")
      }
      val __isOffline : Boolean?
      if (savedStateHandle.contains("isOffline")) {
        __isOffline = savedStateHandle["isOffline"]
        // Unlike the Bundle path, which reads a primitive, the handle can hold an explicit null
        // here, and that null is rejected rather than defaulted.
        if (__isOffline == null) {
          throw IllegalArgumentException("Argument \"isOffline\" of type boolean does not support null values")
        }
      } else {
        __isOffline = false
      }
      return ExpansionFragmentArgs(__lesson, __isOffline)
    }
  }
}
