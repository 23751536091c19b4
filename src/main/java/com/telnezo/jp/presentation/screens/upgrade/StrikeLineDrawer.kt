/*
 * Draw callback that strokes a single line in the given colour from the bottom-left to the
 * top-right corner of the drawing area. The 4f stroke width is in pixels, so its visible thickness
 * depends on screen density.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class StrikeLineDrawer(private val lineColor: Color) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val start = Offset(0f, canvas.size.height)  // bottom-left
        val end = Offset(canvas.size.width, 0f)     // top-right

        canvas.drawLine(
            color = lineColor,
            start = start,
            end = end,
            strokeWidth = 4f
        )
    }
}
