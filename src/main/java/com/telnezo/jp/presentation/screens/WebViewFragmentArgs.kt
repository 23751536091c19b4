/*
 * Carries four navigation arguments for a web view screen and converts them to and from a Bundle
 * or a SavedStateHandle under the same four string keys. Senders call toBundle or
 * toSavedStateHandle, and receivers call fromBundle or fromSavedStateHandle on the companion. When
 * a key is absent, the readers fall back to the constructor defaults: true, two empty strings, and
 * false. The key strings must stay identical across all four methods, or a value written on one
 * side is silently replaced by its default on the other.
 */
package com.telnezo.jp.presentation.screens

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class WebViewFragmentArgs(
  val isShowBottomMenu: Boolean = true,
  val url: String = "",
  val header: String = "",
  val isLocal: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The keys match the property names, which is what both readers below look up.
    result.putBoolean("isShowBottomMenu", this.isShowBottomMenu)
    result.putString("url", this.url)
    result.putString("header", this.header)
    result.putBoolean("isLocal", this.isLocal)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isShowBottomMenu"] = this.isShowBottomMenu
    result["url"] = this.url
    result["header"] = this.header
    result["isLocal"] = this.isLocal
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
      val __isShowBottomMenu : Boolean
      // The key is checked first because getBoolean returns false for a missing key, while this
      // argument defaults to true.
      if (bundle.containsKey("isShowBottomMenu")) {
        __isShowBottomMenu = bundle.getBoolean("isShowBottomMenu")
      } else {
        __isShowBottomMenu = true
      }
      val __url : String
      if (bundle.containsKey("url")) {
        // A key that is present but holds null is rejected. For example, a bundle with url mapped
        // to null throws, while a bundle with no url key gives an empty string.
        __url = bundle.getString("url")
            ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
      } else {
        __url = ""
      }
      val __header : String
      if (bundle.containsKey("header")) {
        __header = bundle.getString("header")
            ?: throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.")
      } else {
        __header = ""
      }
      val __isLocal : Boolean
      if (bundle.containsKey("isLocal")) {
        __isLocal = bundle.getBoolean("isLocal")
      } else {
        __isLocal = false
      }
      return WebViewFragmentArgs(__isShowBottomMenu, __url, __header, __isLocal)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      // The type is nullable because reading a SavedStateHandle can yield a stored null, so each
      // value is checked explicitly before use.
      val __isShowBottomMenu : Boolean?
      if (savedStateHandle.contains("isShowBottomMenu")) {
        __isShowBottomMenu = savedStateHandle["isShowBottomMenu"]
        if (__isShowBottomMenu == null) {
          throw IllegalArgumentException("Argument \"isShowBottomMenu\" of type boolean does not support null values")
        }
      } else {
        // An absent key falls back to the same defaults as fromBundle, so both readers agree on
        // missing input.
        __isShowBottomMenu = true
      }
      val __url : String?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        }
      } else {
        __url = ""
      }
      val __header : String?
      if (savedStateHandle.contains("header")) {
        __header = savedStateHandle["header"]
        if (__header == null) {
          throw IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value")
        }
      } else {
        __header = ""
      }
      val __isLocal : Boolean?
      if (savedStateHandle.contains("isLocal")) {
        __isLocal = savedStateHandle["isLocal"]
        if (__isLocal == null) {
          throw IllegalArgumentException("Argument \"isLocal\" of type boolean does not support null values")
        }
      } else {
        __isLocal = false
      }
      // By this point every null has already thrown, so smart casts let the nullable locals pass
      // as non-null constructor arguments.
      return WebViewFragmentArgs(__isShowBottomMenu, __url, __header, __isLocal)
    }
  }
}
