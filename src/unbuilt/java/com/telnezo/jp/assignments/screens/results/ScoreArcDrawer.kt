/*
 * Paints four arcs in a fixed order on the DrawScope, so each later arc covers earlier ones where
 * they overlap. The order is track, full orange, red, then green. All four share one bounding
 * square and start angle, and differ only in color, stroke width and sweep. With arcAngle2 = 120
 * and arcAngle3 = 60, green shows from 180 to 240 degrees, red from 240 to 300, and orange from
 * 300 to 360.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// Draws the track and the colored score sections as half-circle arcs starting at 180 degrees
internal class ScoreArcDrawer(
    private val trackColor: Color,
    private val strokeWidth: Float,
    private val orangeColor: Color,
    private val sectionWidth: Float,
    private val redColor: Color,
    private val arcAngle2: Float,
    private val greenColor: Color,
    private val arcAngle3: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The square's side is 2 × d().b and its left edge sits d().b left of O0().e, so the arc
        // is centered horizontally on O0().e. For example, e = 200 and b = 150 give left 50 and
        // side 300.
        drawScope.drawArc(
            color = trackColor,
            startAngle = 180f,
            sweepAngle = 180f,
            useCenter = false,
            topLeft = Offset(drawScope.O0().e - drawScope.d().b, 0f),
            size = Size(drawScope.d().b * 2, drawScope.d().b * 2),
            style = Stroke(strokeWidth, cap = StrokeCap.Round)
        )
        // This arc spans the full 180 degrees under the sections, so any part not covered by red
        // or green shows orange.
        drawScope.drawArc(
            color = orangeColor,
            startAngle = 180f,
            sweepAngle = 180f,
            useCenter = false,
            topLeft = Offset(drawScope.O0().e - drawScope.d().b, 0f),
            size = Size(drawScope.d().b * 2, drawScope.d().b * 2),
            style = Stroke(sectionWidth, cap = StrokeCap.Round)
        )
        // Green is drawn after red, so red shows only where arcAngle2 reaches past arcAngle3.
        drawScope.drawArc(
            color = redColor,
            startAngle = 180f,
            sweepAngle = arcAngle2,
            useCenter = false,
            topLeft = Offset(drawScope.O0().e - drawScope.d().b, 0f),
            size = Size(drawScope.d().b * 2, drawScope.d().b * 2),
            style = Stroke(sectionWidth, cap = StrokeCap.Round)
        )
        drawScope.drawArc(
            color = greenColor,
            startAngle = 180f,
            sweepAngle = arcAngle3,
            useCenter = false,
            topLeft = Offset(drawScope.O0().e - drawScope.d().b, 0f),
            size = Size(drawScope.d().b * 2, drawScope.d().b * 2),
            style = Stroke(sectionWidth, cap = StrokeCap.Round)
        )
    }
}
