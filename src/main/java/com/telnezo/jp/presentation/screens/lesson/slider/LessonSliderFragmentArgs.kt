/*
 * Holds the arguments for navigating to the lesson slider screen and converts them to and from a
 * Bundle or a SavedStateHandle. Writing and reading use the same eight string keys, one per
 * property name, so a value written by toBundle or toSavedStateHandle comes back unchanged through
 * the matching from method. On reading, a missing key falls back to the same default the
 * constructor uses, while a key that is present but holds null throws IllegalArgumentException.
 */
package com.telnezo.jp.presentation.screens.lesson.slider

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All defaults are zero, false or empty, except throwLocked, which defaults to true; the from
 * methods repeat these same defaults for absent keys.
 */
public data class LessonSliderFragmentArgs(
  public val lessonId: Int = 0,
  public val pathId: Int = 0,
  public val isOffline: Boolean = false,
  public val isFromNewest: Boolean = false,
  public val lessonName: String = "",
  public val pathName: String = "",
  public val lessonNum: Int = 0,
  public val throwLocked: Boolean = true,
) : NavArgs {
  @Suppress("CanBeVal")
  public fun toBundle(): Bundle {
    // Each key is the property name spelled exactly; renaming a key here without changing
    // fromBundle makes the value silently fall back to its default on the way back.
    val result = Bundle()
    result.putInt("lessonId", this.lessonId)
    result.putInt("pathId", this.pathId)
    result.putBoolean("isOffline", this.isOffline)
    result.putBoolean("isFromNewest", this.isFromNewest)
    // The strings are non-null properties, so fromBundle's null check on lessonName and pathName
    // never fires for a Bundle built here.
    result.putString("lessonName", this.lessonName)
    result.putString("pathName", this.pathName)
    result.putInt("lessonNum", this.lessonNum)
    result.putBoolean("throwLocked", this.throwLocked)
    return result
  }

  @Suppress("CanBeVal")
  public fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same keys as toBundle, so fromSavedStateHandle can read a handle built here.
    val result = SavedStateHandle()
    result.set("lessonId", this.lessonId)
    result.set("pathId", this.pathId)
    result.set("isOffline", this.isOffline)
    result.set("isFromNewest", this.isFromNewest)
    result.set("lessonName", this.lessonName)
    result.set("pathName", this.pathName)
    result.set("lessonNum", this.lessonNum)
    result.set("throwLocked", this.throwLocked)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LessonSliderFragmentArgs {
      // The Bundle's class loader is set before any read, so unparcelling uses this class's
      // loader.
      bundle.setClassLoader(LessonSliderFragmentArgs::class.java.classLoader)
      val __lessonId : Int
      // containsKey separates an absent key, which takes the default, from a stored value; for
      // example, a Bundle holding only lessonId=5 yields lessonId 5, pathId 0, empty names and
      // throwLocked true.
      if (bundle.containsKey("lessonId")) {
        __lessonId = bundle.getInt("lessonId")
      } else {
        __lessonId = 0
      }
      val __pathId : Int
      if (bundle.containsKey("pathId")) {
        __pathId = bundle.getInt("pathId")
      } else {
        __pathId = 0
      }
      val __isOffline : Boolean
      if (bundle.containsKey("isOffline")) {
        __isOffline = bundle.getBoolean("isOffline")
      } else {
        __isOffline = false
      }
      val __isFromNewest : Boolean
      if (bundle.containsKey("isFromNewest")) {
        __isFromNewest = bundle.getBoolean("isFromNewest")
      } else {
        __isFromNewest = false
      }
      val __lessonName : String?
      if (bundle.containsKey("lessonName")) {
        __lessonName = bundle.getString("lessonName")
        // A present key with a null string is rejected instead of being replaced by the empty
        // default.
        if (__lessonName == null) {
          throw IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __lessonName = ""
      }
      val __pathName : String?
      if (bundle.containsKey("pathName")) {
        __pathName = bundle.getString("pathName")
        if (__pathName == null) {
          throw IllegalArgumentException("Argument \"pathName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __pathName = ""
      }
      val __lessonNum : Int
      if (bundle.containsKey("lessonNum")) {
        __lessonNum = bundle.getInt("lessonNum")
      } else {
        __lessonNum = 0
      }
      val __throwLocked : Boolean
      if (bundle.containsKey("throwLocked")) {
        __throwLocked = bundle.getBoolean("throwLocked")
      } else {
        // An absent throwLocked means true, so callers that omit it get the locked behaviour
        // rather than false.
        __throwLocked = true
      }
      // The values are passed by position, so their order must follow the constructor's parameter
      // order.
      return LessonSliderFragmentArgs(__lessonId, __pathId, __isOffline, __isFromNewest, __lessonName, __pathName, __lessonNum, __throwLocked)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LessonSliderFragmentArgs {
      val __lessonId : Int?
      if (savedStateHandle.contains("lessonId")) {
        __lessonId = savedStateHandle["lessonId"]
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lessonId\" of type integer does not support null values")
        }
      } else {
        __lessonId = 0
      }
      val __pathId : Int?
      if (savedStateHandle.contains("pathId")) {
        __pathId = savedStateHandle["pathId"]
        if (__pathId == null) {
          throw IllegalArgumentException("Argument \"pathId\" of type integer does not support null values")
        }
      } else {
        __pathId = 0
      }
      val __isOffline : Boolean?
      if (savedStateHandle.contains("isOffline")) {
        __isOffline = savedStateHandle["isOffline"]
        if (__isOffline == null) {
          throw IllegalArgumentException("Argument \"isOffline\" of type boolean does not support null values")
        }
      } else {
        __isOffline = false
      }
      val __isFromNewest : Boolean?
      if (savedStateHandle.contains("isFromNewest")) {
        __isFromNewest = savedStateHandle["isFromNewest"]
        if (__isFromNewest == null) {
          throw IllegalArgumentException("Argument \"isFromNewest\" of type boolean does not support null values")
        }
      } else {
        __isFromNewest = false
      }
      val __lessonName : String?
      if (savedStateHandle.contains("lessonName")) {
        __lessonName = savedStateHandle["lessonName"]
        if (__lessonName == null) {
          throw IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value")
        }
      } else {
        __lessonName = ""
      }
      val __pathName : String?
      if (savedStateHandle.contains("pathName")) {
        __pathName = savedStateHandle["pathName"]
        if (__pathName == null) {
          throw IllegalArgumentException("Argument \"pathName\" is marked as non-null but was passed a null value")
        }
      } else {
        __pathName = ""
      }
      val __lessonNum : Int?
      if (savedStateHandle.contains("lessonNum")) {
        __lessonNum = savedStateHandle["lessonNum"]
        if (__lessonNum == null) {
          throw IllegalArgumentException("Argument \"lessonNum\" of type integer does not support null values")
        }
      } else {
        // An absent lessonNum gives 0, matching the constructor default.
        __lessonNum = 0
      }
      val __throwLocked : Boolean?
      if (savedStateHandle.contains("throwLocked")) {
        __throwLocked = savedStateHandle["throwLocked"]
        if (__throwLocked == null) {
          throw IllegalArgumentException("Argument \"throwLocked\" of type boolean does not support null values")
        }
      } else {
        // As in fromBundle, an absent throwLocked defaults to true.
        __throwLocked = true
      }
      // The same positional order as in fromBundle, so both paths build identical args from
      // identical entries.
      return LessonSliderFragmentArgs(__lessonId, __pathId, __isOffline, __isFromNewest, __lessonName, __pathName, __lessonNum, __throwLocked)
    }
  }
}
