/*
 * Draws a semicircular gauge: a grey-style track, then three colored section arcs whose sweeps
 * come from three Animatables. Every arc shares one circle and starts at 180°, the 9 o'clock
 * point, sweeping clockwise over the top. They are drawn in order track, orange, red, green, so
 * each later arc paints over earlier ones where their sweeps overlap. Sweeps are read from
 * Animatable.value on each invoke, so redrawing while the animations run shows their progress.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * The track uses strokeWidth while all three sections use sectionWidth; each Animatable holds a
 * sweep in degrees for its section.
 */
class ResultsArcDrawer(
    private val trackColor: Color,
    private val strokeWidth: Float,
    private val orangeColor: Color,
    private val arcAnimate1: Animatable<Float, AnimationVector1D>,
    private val sectionWidth: Float,
    private val redColor: Color,
    private val arcAnimate2: Animatable<Float, AnimationVector1D>,
    private val greenColor: Color,
    private val arcAnimate3: Animatable<Float, AnimationVector1D>
) : (DrawScope) -> Unit {
    /**
     * Circle geometry: topLeft x is center.x minus width and the oval is 2w by 2w, so the radius
     * equals the width and the top of the arc touches y = 0. For width 200 the oval is 400 by 400
     * at (-100, 0), centered at (100, 200).
     */
    override fun invoke(drawScope: DrawScope) {
        // Track is a fixed 180° sweep, the full upper half, drawn first so the sections sit on top
        // of it.
        drawScope.drawArc(
            color = trackColor,
            startAngle = 180f,
            sweepAngle = 180f,
            useCenter = false,
            topLeft = Offset(drawScope.center.x - drawScope.size.width, 0f),
            size = Size(drawScope.size.width * 2, drawScope.size.width * 2),
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )

        // Orange section, drawn above the track; its sweep grows as arcAnimate1 advances.
        drawScope.drawArc(
            color = orangeColor,
            startAngle = 180f,
            sweepAngle = arcAnimate1.value,
            useCenter = false,
            topLeft = Offset(drawScope.center.x - drawScope.size.width, 0f),
            size = Size(drawScope.size.width * 2, drawScope.size.width * 2),
            style = Stroke(width = sectionWidth, cap = StrokeCap.Round)
        )

        // Red section starts at the same 180° origin, so it covers orange for the first part of
        // its sweep.
        drawScope.drawArc(
            color = redColor,
            startAngle = 180f,
            sweepAngle = arcAnimate2.value,
            useCenter = false,
            topLeft = Offset(drawScope.center.x - drawScope.size.width, 0f),
            size = Size(drawScope.size.width * 2, drawScope.size.width * 2),
            style = Stroke(width = sectionWidth, cap = StrokeCap.Round)
        )

        // Green is painted last and covers both other sections wherever its sweep reaches.
        drawScope.drawArc(
            color = greenColor,
            startAngle = 180f,
            sweepAngle = arcAnimate3.value,
            useCenter = false,
            topLeft = Offset(drawScope.center.x - drawScope.size.width, 0f),
            size = Size(drawScope.size.width * 2, drawScope.size.width * 2),
            style = Stroke(width = sectionWidth, cap = StrokeCap.Round)
        )
    }
}
