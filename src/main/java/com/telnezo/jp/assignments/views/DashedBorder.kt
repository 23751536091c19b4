/*
 * Draws a dashed border after a composable's content. Every overload ends in the Brush version,
 * whose drawWithCache block builds the dashed stroke and, for non-rectangular outlines, an inset
 * outline with clip and inner paths. These are held in locals that onDrawWithContent reads until
 * the cache is rebuilt. Rectangles get one inset dashed rectangle. Other shapes get a dashed inner
 * stroke clipped to the shape, plus a dashed hairline along the shape clipped to the bounds.
 */
package com.telnezo.jp.assignments.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a dashed border of the given [width] and [shape] around the content,
 * with dashes of length [on] separated by gaps of length [off].
 */
fun Modifier.dashedBorder(
    width: Dp,
    color: Color,
    shape: Shape = RectangleShape,
    on: Dp,
    off: Dp
): Modifier = dashedBorder(width, SolidColor(color), shape, on, off)

/**
 * Uses composed so each element gets its own draw cache; on and off are converted to pixels as the
 * dash and gap lengths, starting at phase 0.
 */
fun Modifier.dashedBorder(
    width: Dp,
    brush: Brush,
    shape: Shape,
    on: Dp,
    off: Dp
): Modifier = composed {
    drawWithCache {
        // Calculating the draw areas of border and background
        val outline = shape.createOutline(size, layoutDirection, this)
        // A 0.dp width still draws a 1-pixel stroke rather than nothing.
        val borderStroke: Float = if (width == 0.dp) 1f else width.toPx()

        // These stay null when the stroke or the size is zero, so onDrawWithContent then draws
        // only the content.
        var stroke: Stroke? = null
        var innerOutline: Outline? = null
        var clipPath: Path? = null
        var offset = 0f
        var innerPath: Path? = null

        // minDimension is the smaller side, so a layout with either side 0 gets no border.
        if (borderStroke > 0f && size.minDimension > 0f) {
            // Check if it can be drawn as a simple rectangle
            if (outline is Outline.Rectangle) {

                // Check an enabled path effect
                val effect = PathEffect.dashPathEffect(floatArrayOf(on.toPx(), off.toPx()), 0f)

                stroke = Stroke(width = borderStroke, pathEffect = effect)
            } else {
                val borderStrokePx = borderStroke

                // Pre-calculate an expanded path rect for the inner outline.
                val adjustedStrokeWidth = borderStrokePx * 1.2f
                // The offset is 0.4 of the stroke: for a 10px border the stroke is 12px and the
                // offset is 10 - 6 = 4px.
                offset = borderStrokePx - adjustedStrokeWidth / 2f

                val expandedWidth = size.width - (offset * 2f)
                // Each dimension shrinks by twice the offset, so with an offset of 4 a 100x60 box
                // gives a 92x52 inner outline.
                val expandedHeight = size.height - (offset * 2f)
                val expandedSize = Size(expandedWidth, expandedHeight)
                val expandedOutline: Outline = shape.createOutline(expandedSize, layoutDirection, this)
                innerOutline = expandedOutline

                // Check an enabled path effect
                val effect = PathEffect.dashPathEffect(floatArrayOf(on.toPx(), off.toPx()), 0f)

                stroke = Stroke(width = adjustedStrokeWidth, pathEffect = effect)

                // Create a full path for the outer outline
                clipPath = when (outline) {
                    is Outline.Rounded -> Path().apply { addRoundRect(outline.roundRect) }
                    is Outline.Generic -> outline.path
                    else -> null
                }

                // Create a path for the inner outline, moved by the inner offset
                innerPath = when (expandedOutline) {
                    is Outline.Rounded -> {
                        // Simple round rects, with equal corners, get no path here; the draw step
                        // handles them with drawRoundRect instead.
                        if (!expandedOutline.roundRect.isSimple) {
                            Path().apply {
                                addRoundRect(expandedOutline.roundRect)
                                // Shifts the inner outline, which is built at the origin, by the
                                // offset on both axes so it sits centred inside the original
                                // bounds.
                                translate(Offset(offset, offset))
                            }
                        } else null
                    }
                    is Outline.Generic -> {
                        Path().apply {
                            addPath(expandedOutline.path, Offset(offset, offset))
                        }
                    }
                    else -> null
                }
            }
        }

        onDrawWithContent {
            drawContent()

            stroke?.let {
                // Both are set only in the non-rectangular branch, so rectangles take the else
                // branch below.
                if (innerOutline != null && clipPath != null) {
                    // Simple rounded rects are drawn directly instead of through a path
                    val isSimpleRounded =
                        (innerOutline is Outline.Rounded) && innerOutline.roundRect.isSimple

                    val oldSize = this.drawContext.size
                    // Draw the inner border, clipped by the outer outline
                    drawContext.canvas.save()
                    // Intersecting with the outer outline cuts off any part of the inner stroke
                    // that would fall outside the shape.
                    drawContext.transform.clipPath(clipPath, ClipOp.Intersect)

                    if (isSimpleRounded) {
                        drawContext.transform.translate(offset, offset)

                        // Only the top-left radius is passed, which matches every corner because
                        // the round rect is simple.
                        val rect = (innerOutline as Outline.Rounded).roundRect

                        drawRoundRect(
                            brush,
                            Offset(rect.left, rect.top),
                            Size(rect.width, rect.height),
                            rect.topLeftCornerRadius,
                            style = it
                        )
                    } else {
                        innerPath?.let { path ->
                            drawPath(path = path, brush = brush, style = it)
                        }
                    }

                    drawContext.canvas.restore()
                    drawContext.size = oldSize

                    // Draw a dashed hairline along the outer outline, clipped by the bounds
                    val width = size.width
                    val height = size.height
                    val oldOuterSize = this.drawContext.size
                    drawContext.canvas.save()
                    // Clipping to the layout bounds keeps the outer hairline from spilling past
                    // the element.
                    drawContext.transform.clipRect(0f, 0f, width, height, ClipOp.Intersect)

                    if (isSimpleRounded) {
                        val rect = (outline as Outline.Rounded).roundRect
                        val effect = PathEffect.dashPathEffect(floatArrayOf(on.toPx(), off.toPx()), 0f)
                        // A Stroke with no width uses width 0, which Compose draws as a hairline.
                        val stroke = Stroke(pathEffect = effect)

                        drawRoundRect(
                            brush,
                            Offset(rect.left, rect.top),
                            Size(rect.width, rect.height),
                            rect.topLeftCornerRadius,
                            style = stroke
                        )
                    } else {
                        val effect = PathEffect.dashPathEffect(floatArrayOf(on.toPx(), off.toPx()), 0f)
                        val stroke = Stroke(pathEffect = effect)

                        clipPath.let { path ->
                            drawPath(path = path, brush = brush, style = stroke)
                        }
                    }

                    drawContext.canvas.restore()
                    drawContext.size = oldOuterSize
                } else {
                    // Offset the border by half of the stroke width so that it stays inside the bounds
                    val center = it.width / 2

                    drawRect(
                        brush,
                        Offset(center, center),
                        Size(size.width - it.width, size.height - it.width),
                        style = it
                    )
                }
            }
        }
    }
}

/**
 * Takes the width and brush from a BorderStroke and forwards them with the shape and dash lengths.
 */
fun Modifier.dashedBorder(
    border: BorderStroke,
    shape: Shape = RectangleShape,
    on: Dp,
    off: Dp
) = dashedBorder(border.width, border.brush, shape, on, off)
