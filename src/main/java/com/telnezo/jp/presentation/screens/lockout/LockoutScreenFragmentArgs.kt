/*
 * Carries the four arguments of the lockout screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "source", "name", "overrideBack" and "showBack". The to-methods
 * write every field, and the from-methods read each key when present and otherwise fall back to
 * the constructor's defaults. A key present with a null value is rejected for source, kept as null
 * for name, and rejected for the booleans only on the SavedStateHandle path.
 */
package com.telnezo.jp.presentation.screens.lockout

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
public data class LockoutScreenFragmentArgs(
  public val source: String = "MY_ASSESSMENTS",
  public val name: String? = "null",
  public val overrideBack: Boolean = false,
  public val showBack: Boolean = true
) : NavArgs {
  /**
   * All four keys are written even when a field holds its default, so fromBundle on the result
   * rebuilds an equal object.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("source", this.source)
    result.putString("name", this.name)
    result.putBoolean("overrideBack", this.overrideBack)
    result.putBoolean("showBack", this.showBack)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["source"] = this.source
    result["name"] = this.name
    result["overrideBack"] = this.overrideBack
    result["showBack"] = this.showBack
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LockoutScreenFragmentArgs {
      // Set before any read so that values unparcelled from the bundle resolve their classes
      // through this class's loader.
      bundle.setClassLoader(LockoutScreenFragmentArgs::class.java.classLoader)
      val _source : String?
      if (bundle.containsKey("source")) {
        _source = bundle.getString("source")
        // A present but null source cannot fill the non-null field, so it throws instead of
        // falling back to "MY_ASSESSMENTS".
        if (_source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        _source = "MY_ASSESSMENTS"
      }
      val _name : String?
      if (bundle.containsKey("name")) {
        _name = bundle.getString("name")
      } else {
        // A missing name becomes the text "null", while a name stored as null stays null, so the
        // two cases give different results.
        _name = "null"
      }
      val _overrideBack : Boolean
      if (bundle.containsKey("overrideBack")) {
        // getBoolean has no null result; it returns false when the stored value is not a Boolean,
        // so no null check is needed here.
        _overrideBack = bundle.getBoolean("overrideBack")
      } else {
        _overrideBack = false
      }
      val _showBack : Boolean
      if (bundle.containsKey("showBack")) {
        _showBack = bundle.getBoolean("showBack")
      } else {
        _showBack = true
      }
      return LockoutScreenFragmentArgs(_source, _name, _overrideBack, _showBack)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LockoutScreenFragmentArgs {
      val _source : String?
      if (savedStateHandle.contains("source")) {
        _source = savedStateHandle.get<String>("source")
        if (_source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        _source = "MY_ASSESSMENTS"
      }
      val _name : String?
      if (savedStateHandle.contains("name")) {
        _name = savedStateHandle.get<String>("name")
      } else {
        _name = "null"
      }
      // A SavedStateHandle can hold null under a key, so the booleans are read as nullable and
      // checked, unlike in fromBundle.
      val _overrideBack : Boolean?
      if (savedStateHandle.contains("overrideBack")) {
        _overrideBack = savedStateHandle.get<Boolean>("overrideBack")
        if (_overrideBack == null) {
          throw IllegalArgumentException("Argument \"overrideBack\" of type boolean does not support null values")
        }
      } else {
        _overrideBack = false
      }
      val _showBack : Boolean?
      if (savedStateHandle.contains("showBack")) {
        _showBack = savedStateHandle.get<Boolean>("showBack")
        if (_showBack == null) {
          throw IllegalArgumentException("Argument \"showBack\" of type boolean does not support null values")
        }
      } else {
        _showBack = true
      }
      // For example, a handle holding only showBack = false yields source "MY_ASSESSMENTS", name
      // "null", overrideBack false and showBack false.
      return LockoutScreenFragmentArgs(_source, _name, _overrideBack, _showBack)
    }
  }
}
