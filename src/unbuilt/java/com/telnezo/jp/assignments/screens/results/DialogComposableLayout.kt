/*
 * Draws a results panel in a ConstraintLayout scope: a 105 dp high arc gauge with three coloured
 * sections, then a percentage, an "out of" maximum and a large score. The arc state supplies the
 * section sizes, which are turned into angles on a 180-degree half circle, and the points state
 * supplies the numbers. When needAnimate is false the arc is drawn once from a remembered draw
 * object. Otherwise three Animatables start at zero and a LaunchedEffect runs animateSections to
 * move them.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import kotlin.math.roundToInt

import com.telnezo.jp.assignments.R

/**
 * Implements the composable function type, so an instance can be passed directly as layout
 * content. Because arc, needAnimate and points arrive as State and their values are read during
 * invoke, this content recomposes whenever any of them changes.
 */
class DialogComposableLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val strokeWidth: Float,
    private val orangeColor: Color,
    private val sectionWidth: Float,
    private val redColor: Color,
    private val greenColor: Color,
    private val arc: State<ArcSections>,
    private val needAnimate: State<Boolean>,
    private val points: State<PointsState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Helpers created by this content must trigger a new measure
        val previousHelpersHashCode = scope.helpersHashCode
        // Clears the constraints recorded by the previous composition before this pass records its
        // own.
        scope.reset()
        ConstraintLayoutBaseScope.a(scope, arrayOf<ConstrainedLayoutReference>())
        // The refs are destructured by position, so reordering the names changes which element
        // each reference constrains.
        val (`percent-text`, `out-of-text`, `score-text`, box) = scope.createRefs()
        val totalDegree =
            (arc.value.firstSection + arc.value.secondSection + arc.value.thirdSection)
        // Covers the first two sections. With sections 50, 30 and 20 the total is 100, so this
        // gives 80 * 180 / 100 = 144 degrees.
        val firstArcAngle =
            (((totalDegree - arc.value.thirdSection) * 180) / totalDegree)
        // Covers only the first section. With the same 50, 30 and 20 it gives 50 * 180 / 100 = 90
        // degrees.
        val secondArcAngle =
            (((totalDegree - arc.value.thirdSection - arc.value.secondSection) * 180) / totalDegree)

        // Resolved during composition, so it can also serve as a remember key for the static draw
        // object.
        val trackColor = colorResource(id = R.color.track_color)

        // Flipping needAnimate switches branches. The Animatables in the other branch then leave
        // composition and are forgotten, so a later switch back starts them again from zero.
        if (needAnimate.value.not()) {
            Canvas(
                modifier = with(scope) {
                    Modifier
                        .fillMaxWidth(1f)
                        .height(105.dp)
                        .constrainAs(box, ArcStaticPlacement)
                },
                onDraw = remember(
                    trackColor,
                    strokeWidth,
                    orangeColor,
                    sectionWidth,
                    redColor,
                    firstArcAngle,
                    greenColor,
                    secondArcAngle
                ) {
                    // Remembered with all eight inputs as keys, so the same draw object is reused
                    // until a colour, width or angle actually changes.
                    ArcStaticDraw(
                        trackColor,
                        strokeWidth,
                        orangeColor,
                        sectionWidth,
                        redColor,
                        firstArcAngle,
                        greenColor,
                        secondArcAngle
                    )
                }
            )
        } else {
            // Remembered so that progress survives recomposition. Each starts at 0f, so every
            // section grows from empty.
            val orangeProgress = remember { Animatable(0f) }
            val redProgress = remember { Animatable(0f) }
            val greenProgress = remember { Animatable(0f) }
            // The keys are the remembered Animatables, which stay the same across recompositions.
            // The effect therefore starts once when this branch enters composition and is not
            // relaunched when the angles change.
            LaunchedEffect(orangeProgress, redProgress, greenProgress) {
                animateSections(
                    orangeProgress,
                    redProgress,
                    firstArcAngle,
                    greenProgress,
                    secondArcAngle,
                    arc
                )
            }
            // Receives the Animatable objects themselves rather than their current values, and
            // this draw object is rebuilt on each composition without remember.
            Canvas(
                modifier = with(scope) {
                    Modifier
                        .fillMaxWidth(1f)
                        .height(105.dp)
                        .constrainAs(box, ArcAnimatedPlacement)
                },
                onDraw = ArcAnimatedDraw(
                    trackColor,
                    strokeWidth,
                    orangeColor,
                    orangeProgress,
                    sectionWidth,
                    redColor,
                    redProgress,
                    greenColor,
                    greenProgress
                )
            )
        }

        // Falls back to 0 when the maximum is zero or either value is NaN. Otherwise the ratio is
        // rounded, so 7 out of 9 gives 77.78, which shows as 78%.
        val percents =
            if (points.value.maxPoints == 0f || points.value.maxPoints.isNaN() || points.value.points.isNaN()) {
                0
            } else {
                (points.value.points * 100 / points.value.maxPoints).roundToInt()
            }
        Text(
            modifier = with(scope) { Modifier.constrainAs(`percent-text`, PercentTextPlacement) },
            text = "$percents%",
            fontSize = 10.sp,
            color = colorResource(id = R.color.percent_text_color),
            fontFamily = FontFamily(Font(R.font.helvetica))
        )

        // Takes the percent-text reference, so this text is positioned relative to the percentage.
        // It is rebuilt only if that reference changes.
        val outOfSectionPlacements =
            remember(`percent-text`) { OutOfTextPlacement(`percent-text`) }
        // toInt truncates, so a maximum of 9.9 is shown as "out of 9".
        Text(
            modifier = with(scope) { Modifier.constrainAs(`out-of-text`, outOfSectionPlacements) },
            text = "out of ".plus(points.value.maxPoints.toInt()),
            fontSize = 12.sp,
            color = colorResource(id = R.color.percent_text_color),
            fontFamily = FontFamily(Font(R.font.helvetica))
        )

        val scoreTextPlacement =
            remember(`out-of-text`) { ScoreTextPlacement(`out-of-text`) }
        // Also truncated, so 7.6 points shows 7, while the percentage above uses a rounded ratio.
        Text(
            modifier = with(scope) { Modifier.constrainAs(`score-text`, scoreTextPlacement) },
            text = "${points.value.points.toInt()}",
            fontSize = 37.sp,
            color = colorResource(id = R.color.results_score_color),
            fontFamily = FontFamily(Font(R.font.museo_sans_700))
        )
        // Calls back only when the hash read before reset differs, so a pass that leaves the
        // helpers unchanged adds no extra work.
        if (scope.helpersHashCode != previousHelpersHashCode) onHelpersChanged()
    }
}
