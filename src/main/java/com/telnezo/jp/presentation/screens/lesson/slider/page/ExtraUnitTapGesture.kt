/*
 * Suspending pointer-input helper that waits for tap gestures and passes each tap to an
 * ExtraUnitTapAction built from the given nav controller and unit.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.navigation.NavController

import com.telnezo.jp.presentation.screens.lesson.slider.page.items.LessonUnit

suspend fun PointerInputScope.detectExtraUnitTap(
    navController: NavController?,
    unit: LessonUnit?
) {
    detectTapGestures(onTap = ExtraUnitTapAction(navController, unit))
}
