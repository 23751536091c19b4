/*
 * Navigates from the lesson slider to the vocabulary screen, passing the lesson details and the
 * offline flag as navigation arguments.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers

import androidx.navigation.NavController
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentDirections

class VocabularyClickHandler() {

    fun onClick(isOffline: Boolean, lessonDetails: LessonDetails, navController: NavController) {
        val args = LessonSliderFragmentDirections.actionLessonSliderFragmentToVocabularyFragment(lessonDetails, isOffline)
        // Navigation errors, such as a repeated tap after the destination has changed, are printed
        // and ignored.
        try {
            navController.navigate(args)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
