/*
 * Carries the two navigation arguments of the web assignment dialog and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "assignmentId" and "hash". Both readers fall back
 * to 0 and a single space when a key is absent, and throw IllegalArgumentException when hash is
 * present but null.
 */
package com.telnezo.jp.presentation.screens.pathway.hand_graded_modals

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OpenWebHandGradedAssignmentDialogArgs(
  val assignmentId: Int = 0,
  val hash: String = " "
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("assignmentId", this.assignmentId)
    result.putString("hash", this.hash)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["assignmentId"] = this.assignmentId
    result["hash"] = this.hash
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OpenWebHandGradedAssignmentDialogArgs {
      bundle.setClassLoader(OpenWebHandGradedAssignmentDialogArgs::class.java.classLoader)
      val __assignmentId : Int
      if (bundle.containsKey("assignmentId")) {
        // Bundle.getInt yields 0 if the key maps to a non-Int value, the same result as an absent
        // key.
        __assignmentId = bundle.getInt("assignmentId")
      } else {
        __assignmentId = 0
      }
      val __hash : String?
      if (bundle.containsKey("hash")) {
        __hash = bundle.getString("hash")
        // A key present with a null value is rejected rather than defaulted: putString("hash",
        // null) followed by fromBundle throws.
        if (__hash == null) {
          throw IllegalArgumentException("Argument \"hash\" is marked as non-null but was passed a null value.")
        }
      } else {
        __hash = " "
      }
      return OpenWebHandGradedAssignmentDialogArgs(__assignmentId, __hash)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OpenWebHandGradedAssignmentDialogArgs {
      val __assignmentId : Int?
      if (savedStateHandle.contains("assignmentId")) {
        __assignmentId = savedStateHandle.get<Int>("assignmentId")
        // Unlike the Bundle path, where getInt turns a stored null into 0, a null Int stored here
        // is an error.
        if (__assignmentId == null) {
          throw IllegalArgumentException("Argument \"assignmentId\" of type integer does not support null values")
        }
      } else {
        __assignmentId = 0
      }
      val __hash : String?
      if (savedStateHandle.contains("hash")) {
        __hash = savedStateHandle.get<String>("hash")
        if (__hash == null) {
          throw IllegalArgumentException("Argument \"hash\" is marked as non-null but was passed a null value")
        }
      } else {
        __hash = " "
      }
      return OpenWebHandGradedAssignmentDialogArgs(__assignmentId, __hash)
    }
  }
}
