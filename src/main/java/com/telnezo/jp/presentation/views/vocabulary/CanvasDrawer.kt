/*
 * Draws a circle on a Compose canvas whose look depends on word bank membership: a solid fill when
 * the word is in the bank, otherwise a dashed outline in the border colour.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

internal class CanvasDrawer(
    private val isInWordBank: Boolean,
    private val fillColor: Color,
    private val borderColor: Color,
    private val borderWidth: Dp,
) : (DrawScope) -> Unit {
    @Suppress("MagicNumber")
    override fun invoke(canvas: DrawScope) {
        if (isInWordBank) {
            canvas.drawCircle(
                color = fillColor,
            )
        } else {
            // With no radius or center given, drawCircle uses its defaults for the draw area; the
            // stroke width converts borderWidth from dp to pixels using the DrawScope's density,
            // and the dash intervals are 10 px on and 10 px off.
            canvas.drawCircle(
                color = borderColor,
                style = Stroke(
                    width = with(canvas) { borderWidth.toPx() },
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f)),
                ),
            )
        }
    }
}
