/*
 * Carries the results screen's one isAnimate flag: toBundle and toSavedStateHandle write it under
 * the key "isAnimate", and the companion's fromBundle and fromSavedStateHandle read it back under
 * that key, so the four spellings must match. Both readers return false when the key is absent,
 * matching the constructor default.
 */
package com.telnezo.jp.assignments.screens.results

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResultsFragmentArgs(
	val isAnimate: Boolean = false
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putBoolean("isAnimate", this.isAnimate)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("isAnimate", this.isAnimate)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ResultsFragmentArgs {
			bundle.setClassLoader(ResultsFragmentArgs::class.java.classLoader)
			val __isAnimate : Boolean
			if (bundle.containsKey("isAnimate")) {
				__isAnimate = bundle.getBoolean("isAnimate")
			} else {
				__isAnimate = false
			}
			return ResultsFragmentArgs(__isAnimate)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResultsFragmentArgs {
			val __isAnimate : Boolean?
			if (savedStateHandle.contains("isAnimate")) {
				// A present key holding null throws instead of defaulting; only an absent key
				// gives false.
				__isAnimate = savedStateHandle["isAnimate"]
						if (__isAnimate == null) {
								throw IllegalArgumentException("Argument \"isAnimate\" of type boolean does not support null values")
						}
			} else {
				__isAnimate = false
			}
			return ResultsFragmentArgs(__isAnimate)
		}
	}
}
