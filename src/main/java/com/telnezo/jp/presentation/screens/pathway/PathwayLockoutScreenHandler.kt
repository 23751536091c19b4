/*
 * Opens the lockout screen from the pathway screen through the given NavController.
 */
package com.telnezo.jp.presentation.screens.pathway

import androidx.navigation.NavController
import com.telnezo.jp.presentation.screens.lockout.LockoutSource

class PathwayLockoutScreenHandler(private val navController: NavController) {

    fun onClick(lockoutSource: LockoutSource, text: String) {
        // Any exception during navigation is caught and ignored, so a failed click simply does
        // nothing.
        try {
            // The enum constant's name becomes the source string.
            val navDirection = PathwayFragmentDirections.actionPathwayFragmentToLockoutScreenFragment(lockoutSource.name, text)
            navController.navigate(navDirection)
        } catch (e: Exception) {}
    }

}
