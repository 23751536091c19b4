/*
 * Carries the two integer navigation arguments of the word bank words screen and converts them to
 * and from a Bundle and a SavedStateHandle under the keys labelId and spec. Either reader turns a
 * missing key into 0, so an empty bundle or handle yields labelId 0 and spec 0.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class WordBankWordsFragmentArgs(
  public val labelId: Int = 0,
  public val spec: Int = 0
) : NavArgs {
  /**
   * Writes both values every time, so fromBundle on the result reads back the same pair; for
   * example, (3, 1) round-trips to (3, 1).
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("labelId", this.labelId)
    result.putInt("spec", this.spec)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("labelId", this.labelId)
    result.set("spec", this.spec)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WordBankWordsFragmentArgs {
      bundle.setClassLoader(WordBankWordsFragmentArgs::class.java.getClassLoader())
      // Each key is checked with containsKey, so an absent key gives 0, and Bundle.getInt also
      // returns 0 when the key holds a value that is not an int.
      val result = WordBankWordsFragmentArgs(
          if (bundle.containsKey("labelId")) {
            bundle.getInt("labelId")
          } else {
            0
          },
          if (bundle.containsKey("spec")) {
            bundle.getInt("spec")
          } else {
            0
          })
      return result
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WordBankWordsFragmentArgs {
      var labelId = 0
      var spec = 0
      // Unlike fromBundle, a key that is present but mapped to null throws
      // IllegalArgumentException instead of defaulting; a handle with labelId set to null fails,
      // while a handle without labelId gives 0.
      if (savedStateHandle.contains("labelId")) {
        labelId = savedStateHandle.get<Int>("labelId")
            ?: throw IllegalArgumentException("Argument \"labelId\" of type integer does not support null values")
      }
      if (savedStateHandle.contains("spec")) {
        spec = savedStateHandle.get<Int>("spec")
            ?: throw IllegalArgumentException("Argument \"spec\" of type integer does not support null values")
      }
      val result = WordBankWordsFragmentArgs(labelId, spec)
      return result
    }
  }
}
