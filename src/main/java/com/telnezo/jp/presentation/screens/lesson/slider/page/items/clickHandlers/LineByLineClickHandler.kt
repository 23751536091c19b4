/*
 * Navigates from the lesson slider to the line-by-line screen, passing the lesson details and
 * offline flag as arguments.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers

import androidx.navigation.NavController
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentDirections

class LineByLineClickHandler {
    fun onClick(
        isOffline: Boolean,
        lessonDetails: LessonDetails,
        navController: NavController
    ) {
        // Any exception from navigate is swallowed, so a failed navigation leaves the user on the
        // current screen instead of crashing.
        try {
            navController.navigate(
                LessonSliderFragmentDirections.actionLessonSliderFragmentToLineByLineFragment(
                    lessonDetails,
                    isOffline
                )
            )
        } catch (e: Exception) {
        }
    }
}
