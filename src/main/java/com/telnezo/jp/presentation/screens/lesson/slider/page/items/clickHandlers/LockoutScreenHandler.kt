/*
 * Opens the lockout screen from the lesson slider. It passes the lockout source's constant name as
 * a string along with the row text.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers

import androidx.navigation.NavController
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentDirections
import com.telnezo.jp.presentation.screens.lockout.LockoutSource

class LockoutScreenHandler(
    private val navController: NavController
) {
    fun onClick(
        lockoutSource: LockoutSource,
        text: String
    ){
        val direction = LessonSliderFragmentDirections.actionLessonSliderFragmentToLockoutScreenFragment(
            lockoutSource.name,
            text
        )
        // This call is not wrapped in a try, so navigation exceptions reach the caller.
        navController.navigate(direction)
    }
}
