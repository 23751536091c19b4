/*
 * Opens the expansion screen from the lesson slider by following the generated slider-to-expansion
 * action, with the lesson details and offline flag as its arguments.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers

import androidx.navigation.NavController
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.presentation.screens.expansion.ExpansionFragmentArgs
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentDirections

class ExpansionClickHandler {
    fun onClick(
        isOffline: Boolean,
        lessonDetails: LessonDetails,
        navController: NavController
    ) {
        try {
            ExpansionFragmentArgs(lessonDetails, isOffline)
            // The action comes from LessonSliderFragmentDirections, so the controller's current
            // destination has to be the lesson slider for this navigation to resolve.
            navController.navigate(
                LessonSliderFragmentDirections
                    .actionLessonSliderFragmentToExpansionFragment(
                        lessonDetails,
                        isOffline
                    )
            )
        } catch (e: Exception) {
        }
    }
}
