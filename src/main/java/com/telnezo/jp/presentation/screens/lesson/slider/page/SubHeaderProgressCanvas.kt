/*
 * Draws the sub-header download progress as a 1px coral line from the top-left corner, with its
 * length scaled by the fragment's progress state.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

private class SubHeaderProgressCanvas(private val fragment: LessonUIFragment) :
    (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The line reaches 58dp at full progress; a missing progress value draws nothing.
        drawScope.drawLine(
            color = Color(0xFFFA7268),
            start = Offset.Zero,
            end = Offset(
                x = with(drawScope) { 58.dp.toPx() } * (fragment.progressState.value ?: 0f),
                y = 0F
            ),
            strokeWidth = 1f
        )
    }
}
