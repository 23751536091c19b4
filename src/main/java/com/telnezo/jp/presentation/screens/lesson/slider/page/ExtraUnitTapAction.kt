package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavController

import com.telnezo.jp.presentation.screens.lesson.slider.page.items.LessonUnit

/**
 * Tap handler for extra lesson unit cards; does nothing without a nav controller.
 */
class ExtraUnitTapAction(
    private val navController: NavController?,
    private val unit: LessonUnit?
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The tap offset is ignored; a null navController or null unit skips onClick.
        navController?.run { unit?.onClick() }
    }
}
