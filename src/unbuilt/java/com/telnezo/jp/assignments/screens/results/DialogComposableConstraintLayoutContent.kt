// helpersHashCode of ConstraintLayoutScope is internal to the constraint layout library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telnezo.jp.assignments.screens.results

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telnezo.jp.assignments.R
import com.telnezo.jp.common_views.buttons.AnimatedButton
import com.telnezo.jp.common_views.compose_colors.lessonTextMainColor

/**
 * Renders a results dialog inside a caller-supplied ConstraintLayoutScope: a heading, an animated
 * score arc with the points value, a row of coloured section boxes, and action buttons that differ
 * by grading mode. Each call to invoke resets the scope, rebuilds all references and constraints
 * from the current State values, and reports back through onHelpersChanged when the scope's helper
 * hash differs afterwards. Because every State is read during composition, a change to any of them
 * recomposes this content. Clicks are forwarded to the ResultsFragment's handlers; no state is
 * changed here.
 */
class DialogComposableConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val isRetake: State<Boolean>,
    private val isHandGrade: State<Boolean>,
    private val fragment: ResultsFragment,
    private val arc: State<Float>,
    private val needAnimate: State<Boolean>,
    private val points: State<Float>,
    private val sections: State<Map<String, ResultsFragment.Section>>,
    ) {
        @Composable
        operator fun invoke() {
            // The hash is captured before reset, so the check at the end compares the previous
            // composition's helpers with the ones created in this pass.
            val helpersHashCode = scope.helpersHashCode
            // Clearing the scope first makes createRefs below hand out a fresh set of references
            // each time, instead of adding to the ones left by the last composition.
            scope.reset()
            with(scope) {
                // Not every reference is placed in every mode: closeButtonImage appears only
                // without hand grading, closeButton and greyDescriptionText only with it, and
                // repeat only when it is shown.
                val (closeButtonImage, youScored, answerStatsRow, progressArc, closeButton, viewAnswersButton, repeat, greyDescriptionText) = createRefs()
                if (!isHandGrade.value) {
                    // Because clickable comes after padding in the chain, it wraps the 16dp inner
                    // area rather than the whole 48dp box.
                    Image(
                        painter = painterResource(if (isSystemInDarkTheme()) R.drawable.close_white else R.drawable.close_gray),
                        contentDescription = stringResource(R.string.close_icon_desc),
                        modifier = Modifier
                            .size(48.dp)
                            .padding(16.dp)
                            .constrainAs(closeButtonImage) {
                                // Pinned to the top-right corner, independent of the vertical
                                // chain below.
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            }
                            .clickable { fragment.onCloseClick() }
                    )
                }

                val youScoredText = stringResource(R.string.you_scored)
                val youScoredFontFamily = FontFamily(Font(R.font.museo_sans_rounded_700))
                val lessonTextMainColor = Color.lessonTextMainColor
                Text(

                    text = youScoredText,
                    modifier = Modifier.constrainAs(youScored) {
                        // Top of the vertical chain: heading, then arc, then stats row, then the
                        // mode-specific buttons, each linked to the bottom of the one before.
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    },
                    color = lessonTextMainColor,
                    fontSize = 19.sp,
                    fontFamily = youScoredFontFamily
                )
                val red = colorResource(R.color.red_section)
                val orange = colorResource(R.color.orange_section)
                val green = colorResource(R.color.green_section)
                // The resource width is doubled. For example, a 10dp resource gives a 20dp stroke
                // and a padding of 20 * 3 / 5 = 12dp.
                val arcWidth = dimensionResource(R.dimen.progress_arc_width) * 2
                // The stroke is centred on the arc's bounds, so half its width (10dp in the
                // example) spills outward. The 12dp inset keeps that half inside the canvas.
                val padding = arcWidth * 3 / 5

                // A nested layout with a fixed 112dp height, so the arc and the points text can
                // both be centred on the same area.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(112.dp)
                        .constrainAs(progressArc) {
                            top.linkTo(youScored.bottom)
                        }
                ) {
                    val (arcCanvas, pointsText) = createRefs()
                    // On first composition this starts at the current arc value, with no
                    // animation. Later changes use a tween, or snap straight to the new angle when
                    // needAnimate is false.
                    val animatedArc by animateFloatAsState(
                        targetValue = arc.value,
                        animationSpec = if (needAnimate.value) tween() else snap()
                    )
                    // Score arc drawn over the red to green scale
                    Canvas(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(padding)
                            .constrainAs(arcCanvas) { centerTo(parent) }
                    ) {
                        // Angles run clockwise from 3 o'clock, so starting at 180f begins at 9
                        // o'clock and sweeps over the top. A sweep of 180f ends at 3 o'clock, and
                        // 90f stops at 12. The horizontal gradient spans the canvas width, so the
                        // colour at the arc's end depends on how far right it reaches.
                        drawArc(
                            brush = Brush.horizontalGradient(listOf(red, orange, green)),
                            startAngle = 180f,
                            sweepAngle = animatedArc,
                            useCenter = false,
                            style = Stroke(width = arcWidth.toPx())
                        )
                    }
                    // Float.toString keeps the decimal part, so 85f shows as "85.0".
                    Text(
                        text = points.value.toString(),
                        modifier = Modifier.constrainAs(pointsText) { centerTo(parent) },
                        color = lessonTextMainColor
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(answerStatsRow) {
                            top.linkTo(progressArc.bottom)
                        },
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Sections are laid out in the map's iteration order. An empty map draws an
                    // empty row, and the last() check below is never reached.
                    sections.value.forEach { (_, section) ->
                        val textColor = when (section.color) {
                            ResultsFragment.ColorType.RED -> red
                            ResultsFragment.ColorType.GREEN -> green
                            ResultsFragment.ColorType.ORANGE -> orange
                        }

                        // Hand-graded results use smaller boxes (72x63dp instead of 74x74dp) and a
                        // smaller title font.
                        val sectionModifier = Modifier
                            .width(if (isHandGrade.value) 72.dp else 74.dp)
                            .height((if (isHandGrade.value) 63 else 74).dp)
                            .border(1.75.dp, textColor, RoundedCornerShape(7.dp))
                        Column(
                            modifier = sectionModifier
                        ) {
                            Text(
                                text = section.title,
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(top = 11.dp),
                                color = textColor,
                                fontSize = if (isHandGrade.value) 10.sp else 12.sp,
                                fontFamily = FontFamily(Font(R.font.helvetica))
                            )

                            Text(
                                text = section.score,
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(top = 5.dp),

                                color = colorResource(R.color.assignment_title),
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.museo_sans_700))
                            )
                        }

                        // Puts a 9dp gap between boxes but not after the final one, by comparing
                        // with the last value of the map.
                        if (section != sections.value.values.last()) {
                            Spacer(Modifier.size(9.dp))
                        }
                    }
                }

                // The hand-graded layout chains Close, View answers, the retake text and its
                // description downward from the stats row.
                if (isHandGrade.value) {
                    AnimatedButton(
                        text = stringResource(R.string.close),
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .height(46.dp)
                            .constrainAs(closeButton) {
                                // This chain also depends on answerStatsRow, so the stats row must
                                // stay placed in both modes.
                                top.linkTo(answerStatsRow.bottom)
                            }, backgroundColor = Color.Transparent, textColor = colorResource(R.color.secondary_button_text_color),
                        borderWidth = 1.dp, borderColor = colorResource(R.color.close_border_color), cornerRadius = 4.dp,
                        fontFamily = FontFamily(Font(R.font.helvetica_bold)), fontSize = 14.sp, onClick = { fragment.onCloseClick() }
                    )
                    AnimatedButton(
                        text = stringResource(R.string.view_answers),
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .height(46.dp)
                            .constrainAs(viewAnswersButton) {
                                top.linkTo(closeButton.bottom)
                            }, backgroundColor = colorResource(R.color.primary_button_color), textColor = Color.White,
                        borderWidth = 1.dp, borderColor = colorResource(R.color.primary_button_color), cornerRadius = 4.dp,
                        fontFamily = FontFamily(Font(R.font.helvetica_bold)), fontSize = 14.sp, onClick = { fragment.onViewAnswersClick() }
                    )
                    // The retake option here is plain clickable text. Its colour signals whether
                    // retaking is allowed, but the click is forwarded to onRetakeClick either way.
                    Text(
                        text = stringResource(R.string.retake_assessment),
                        modifier = Modifier
                            .padding(5.dp)
                            .constrainAs(repeat) {
                                top.linkTo(viewAnswersButton.bottom)
                                centerHorizontallyTo(parent)
                            }.clickable { fragment.onRetakeClick() },
                        color = if (isRetake.value) colorResource(R.color.primary_button_color) else colorResource(R.color.secondary_button_text_color),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.helvetica))
                    )
                    // The caption switches with isRetake between a warning that answers will be
                    // deleted and a note that retaking is not possible.
                    Text(
                        text = stringResource(if (isRetake.value) R.string.answers_will_be_deleted else R.string.cannot_retake_assessment),
                        modifier = Modifier.constrainAs(greyDescriptionText) {
                            top.linkTo(repeat.bottom)
                            centerHorizontallyTo(parent)
                        },
                        color = colorResource(R.color.question_text),
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.helvetica))
                    )
                } else {
                    // Without hand grading, the retake button exists only when a retake is
                    // allowed. It then sits first under the stats row.
                    if (isRetake.value) {
                        AnimatedButton(
                            text = stringResource(R.string.retake_assessment),
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = 20.dp)
                                .height(46.dp)
                                .constrainAs(repeat) {
                                    top.linkTo(answerStatsRow.bottom)
                                }, backgroundColor = Color.Transparent, textColor = colorResource(R.color.retake_text_color),
                            borderWidth = 1.dp, borderColor = colorResource(R.color.close_border_color), cornerRadius = 4.dp,
                            fontFamily = FontFamily(Font(R.font.helvetica_bold)), fontSize = 14.sp, onClick = { fragment.onRetakeClick() }
                        )
                    }
                    AnimatedButton(
                        text = stringResource(R.string.view_results),
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .height(46.dp)
                            .constrainAs(viewAnswersButton) {
                                // This condition must match the one that decides whether repeat is
                                // placed. Otherwise View results would link to a reference with no
                                // composable in this pass.
                                top.linkTo(if (isRetake.value) repeat.bottom else answerStatsRow.bottom)
                            }, backgroundColor = colorResource(R.color.primary_button_color), textColor = Color.White,
                        borderWidth = 1.dp, borderColor = colorResource(R.color.primary_button_color), cornerRadius = 4.dp,
                        fontFamily = FontFamily(Font(R.font.helvetica_bold)), fontSize = 14.sp, onClick = { fragment.onViewResultsClick() }
                    )
                }
            }
            // A changed helper hash means this pass created different helpers from the last. The
            // callback lets the owner of the scope react to that.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
