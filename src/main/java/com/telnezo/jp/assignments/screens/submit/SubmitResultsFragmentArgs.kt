/*
 * Carries the student assignment id and the chosen answers into the submit screen, and back out of
 * a Bundle or SavedStateHandle. The to-methods write both values under fixed keys, and the
 * from-methods read the same keys back. Both directions choose between Parcelable and Serializable
 * at runtime from ChosenAnswers' class. The from-methods throw IllegalArgumentException when a key
 * is missing or the answers value is null, because neither argument has a default.
 */
package com.telnezo.jp.assignments.screens.submit

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SubmitResultsFragmentArgs(
  val studentAssignmentId: Int, 
  val answers: ChosenAnswers
) : NavArgs {
  /**
   * The casts are checked only at runtime, so the suppression just quiets the static warning on
   * the branch that is never taken.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("studentAssignmentId", this.studentAssignmentId)
    // ChosenAnswers implements Serializable, not Parcelable, so the putSerializable branch runs.
    // The exception branch is reached only if ChosenAnswers stops implementing both.
    if (Parcelable::class.java.isAssignableFrom(ChosenAnswers::class.java)) {
      result.putParcelable("answers", this.answers as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChosenAnswers::class.java)) {
      result.putSerializable("answers", this.answers as Serializable)
    } else {
      throw UnsupportedOperationException(ChosenAnswers::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("studentAssignmentId", this.studentAssignmentId)
    if (Parcelable::class.java.isAssignableFrom(ChosenAnswers::class.java)) {
      result.set("answers", this.answers as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChosenAnswers::class.java)) {
      result.set("answers", this.answers as Serializable)
    } else {
      throw UnsupportedOperationException(ChosenAnswers::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubmitResultsFragmentArgs {
      // Sets the class loader before any read so the Serializable ChosenAnswers can be rebuilt
      // from this app's classes.
      bundle.classLoader = SubmitResultsFragmentArgs::class.java.classLoader
      val __studentAssignmentId : Int
      if (bundle.containsKey("studentAssignmentId")) {
        // Only reached when the key is present, so getInt's zero fallback never hides a missing
        // id.
        __studentAssignmentId = bundle.getInt("studentAssignmentId")
      } else {
        throw IllegalArgumentException("Required argument \"studentAssignmentId\" is missing and does not have an android:defaultValue")
      }
      val __answers : ChosenAnswers?
      if (bundle.containsKey("answers")) {
        if (Parcelable::class.java.isAssignableFrom(ChosenAnswers::class.java) ||
            Serializable::class.java.isAssignableFrom(ChosenAnswers::class.java)) {
          // A value under "answers" of another type fails here with a ClassCastException rather
          // than the argument errors below.
          __answers = bundle.get("answers") as ChosenAnswers?
        } else {
          throw UnsupportedOperationException(ChosenAnswers::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__answers == null) {
          throw IllegalArgumentException("Argument \"answers\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"answers\" is missing and does not have an android:defaultValue")
      }
      return SubmitResultsFragmentArgs(__studentAssignmentId, __answers)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SubmitResultsFragmentArgs {
      // Nullable because a SavedStateHandle can hold null for a key that exists. A
      // present-but-null id is rejected separately from a missing one.
      val __studentAssignmentId : Int?
      if (savedStateHandle.contains("studentAssignmentId")) {
        __studentAssignmentId = savedStateHandle.get<Int?>("studentAssignmentId")
        if (__studentAssignmentId == null) {
          throw IllegalArgumentException("Argument \"studentAssignmentId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"studentAssignmentId\" is missing and does not have an android:defaultValue")
      }
      val __answers : ChosenAnswers?
      if (savedStateHandle.contains("answers")) {
        if (Parcelable::class.java.isAssignableFrom(ChosenAnswers::class.java) ||
            Serializable::class.java.isAssignableFrom(ChosenAnswers::class.java)) {
          __answers = savedStateHandle.get<ChosenAnswers?>("answers")
        } else {
          throw UnsupportedOperationException(ChosenAnswers::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__answers == null) {
          throw IllegalArgumentException("Argument \"answers\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"answers\" is missing and does not have an android:defaultValue")
      }
      return SubmitResultsFragmentArgs(__studentAssignmentId, __answers)
    }
  }
}
