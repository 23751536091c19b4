/*
 * Draws a dotted border behind a composable's content by stamping small circles along a path every
 * advance pixels. TOP gives one dotted line across the top edge, and FULL gives a
 * rounded-rectangle outline inset by half the stroke. Sizes in the DottedBorder are converted from
 * dp to pixels at draw time.
 */
package com.telnezo.jp.assignments.views.handgraded

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StampedPathEffectStyle
import androidx.compose.ui.graphics.drawscope.Stroke

@Composable
fun Modifier.border(
    border: DottedBorder? = null
): Modifier =
    drawBehind {
        // A null border still returns a drawBehind modifier, but that modifier paints nothing.
        border ?: return@drawBehind

        val strokeWidthPx = border.strokeWidth.toPx()
        // Half the stroke is inset on each side: with a 4px stroke on a 100x50 box, FULL draws a
        // 96x46 outline starting at (2,2).
        val padding = strokeWidthPx / 2

        // A single dot, stamped along the border line
        val dotPath = Path().apply {
            // Each dot's diameter equals the stroke width, so an advance equal to strokeWidth
            // makes the dots touch and a larger advance leaves gaps.
            addOval(Rect(0f, 0f, strokeWidthPx, strokeWidthPx))
            close()
        }

        when (border.type) {
            // Runs along y = 0 with no inset and ignores cornerRadius.
            DottedBorder.Type.TOP -> drawLine(
                color = border.color,
                start = Offset.Zero,
                end = Offset(this.size.width, 0f),
                pathEffect = PathEffect.stampedPathEffect(
                    dotPath,
                    border.advance.toPx(),
                    0f,
                    StampedPathEffectStyle.Translate
                )
            )

            DottedBorder.Type.FULL -> {
                val cornerRadiusPx = border.cornerRadius.toPx()
                drawRoundRect(
                    color = border.color,
                    topLeft = Offset(padding, padding),
                    size = Size(
                        this.size.width - strokeWidthPx,
                        this.size.height - strokeWidthPx
                    ),
                    cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                    style = Stroke(
                        pathEffect = PathEffect.stampedPathEffect(
                            dotPath,
                            border.advance.toPx(),
                            0f,
                            StampedPathEffectStyle.Translate
                        )
                    )
                )
            }
        }
    }
