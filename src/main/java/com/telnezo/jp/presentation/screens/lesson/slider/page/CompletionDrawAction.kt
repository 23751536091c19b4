/*
 * Canvas draw callback that reads the completed State each time it draws, so it always paints the
 * current value, sized from the smaller canvas side.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws the lesson completion circle: filled with a border when completed,
 * a dashed outline otherwise.
 */
class CompletionDrawAction(
    private val fillColor: Color,
    private val borderColor: Color,
    private val completed: State<Boolean>
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // Using minDimension keeps the circle inside a non-square canvas: a 40x30 canvas gives
        // radius 15, centered at (20,15).
        val radius = canvas.size.minDimension / 2f
        val center = Offset(canvas.size.width / 2f, canvas.size.height / 2f)

        if (completed.value) {
            canvas.drawCircle(fillColor, radius, center, style = Fill)
            // The 2px border stroke is centered on the circle's edge, so half of it lies outside
            // the radius.
            canvas.drawCircle(
                borderColor,
                canvas.size.minDimension / 2f,
                center,
                style = Stroke(width = 2.0f)
            )
        } else {
            // Dash pattern of 5px drawn then 5px skipped, starting at phase 0.
            canvas.drawCircle(
                Color(0xFF939593),
                canvas.size.minDimension / 2f,
                center,
                style = Stroke(
                    width = 2.0f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f)
                )
            )
        }
    }
}
