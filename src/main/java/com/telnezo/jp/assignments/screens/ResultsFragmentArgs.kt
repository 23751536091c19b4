/*
 * Holds the results screen's navigation argument and converts it to and from a Bundle under the
 * "isAnimate" key.
 */
package com.telnezo.jp.assignments.screens

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResultsFragmentArgs(
    val isAnimate: Boolean = false
) : NavArgs {
    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isAnimate", this.isAnimate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultsFragmentArgs {
            bundle.classLoader = ResultsFragmentArgs::class.java.classLoader
            val isAnimate: Boolean
            // A bundle without the key yields false, the same as the constructor default.
            if (bundle.containsKey("isAnimate")) {
                isAnimate = bundle.getBoolean("isAnimate")
            } else {
                isAnimate = false
            }
            return ResultsFragmentArgs(isAnimate)
        }
    }
}
