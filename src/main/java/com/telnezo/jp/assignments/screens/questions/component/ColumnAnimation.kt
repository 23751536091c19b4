/*
 * Draws a row of vertical bars on a filled canvas. Each bar rises from the bottom edge to a height
 * set by a percentage in randomValues. makeAnimationForColumn turns each percentage into
 * AnimationSettings. ColumnAnimation turns those settings into reversing infinite float animations
 * on one shared transition. On every draw, the Canvas block reads either the animated value or the
 * fixed percentage height for each bar.
 */
package com.telnezo.jp.assignments.screens.questions.component

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.telnezo.jp.assignments.views.handgraded.audio.components.AnimationSettings
import com.telnezo.jp.assignments.views.handgraded.audio.components.AnimationType
import com.telnezo.jp.assignments.views.handgraded.audio.components.TargetViewPoint
import com.telnezo.jp.assignments.views.handgraded.audio.components.pxToDp
import com.telnezo.jp.common_views.compose_colors.audioAnswer_Re_Record_BackgroundColor

/**
 * When isFreeze is true, the bars follow their animations; when it is false, each bar is held at
 * maxVisibilityHeight times its percentage.
 */
@Composable
fun ColumnAnimation(
    modifier: Modifier = Modifier.fillMaxSize(),
    columnNumber: Int = 5,
    boxSize: Size = Size(800f, 800f),
    alpha: Float = 1f,
    columnWidth: Float = 7f,
    isFreeze: Boolean = true,
    randomValues: List<Int>,
) {

    // One transition drives every column animation, and the draw block reads each one as a State
    // value.
    val infiniteTransition = rememberInfiniteTransition()

    // Bar heights come from boxSize rather than the measured canvas, so a bar's top lines up with
    // the canvas bottom only when the two heights match.
    val maxVisibilityHeight = boxSize.height
    val viewWidth = boxSize.width
    // Each randomValues entry is read as a percentage: with height 800 and value 40, the animation
    // runs from 800 to 320 and back.
    val animations = makeAnimationForColumn(maxVisibilityHeight, columnNumber, randomValues).map {
        infiniteTransition.animateFloat(
            initialValue = when (it.targetViewPoint) {
                is TargetViewPoint.FromStartToEnd -> if (it.animationType is AnimationType.InfiniteView) 0f else pxToDp(
                    viewWidth
                )

                is TargetViewPoint.CustomTargetPoint -> it.targetViewPoint.start
            },
            targetValue = when (it.targetViewPoint) {
                is TargetViewPoint.FromStartToEnd -> if (it.animationType is AnimationType.InfiniteView) pxToDp(
                    viewWidth
                ) else 0f

                is TargetViewPoint.CustomTargetPoint -> it.targetViewPoint.end
            },
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = it.duration,
                    delayMillis = it.delay,
                    easing = it.easing,
                ), repeatMode = it.repeatMode
            )
        )
    }

    Box(modifier = modifier) {
        Canvas(
            modifier = modifier.background(
                color = Color.audioAnswer_Re_Record_BackgroundColor,
                shape = RectangleShape
            ),
        ) {
            val width = size.width
            val height = size.height
            // Only columnNumber - 1 bars are drawn, at the inner divisions: with width 500 and
            // five columns, x is 100, 200, 300 and 400.
            val columnWidthCanvas = width / columnNumber
            val thickness = columnWidth
            val colors = listOf(
                Color(0xFF0076CF),
            )
            var x = 0f
            // randomValues, and therefore animations, must hold at least columnNumber - 1 entries,
            // or the indexing below throws.
            for (index in 0 until columnNumber - 1) {
                x += columnWidthCanvas
                // Each bar runs from the bottom edge up to its y, and a smaller y gives a taller
                // bar: value 40 at height 800 ends at y 320, a bar 480 tall.
                drawLine(
                    color = colors[0],
                    start = Offset(x, height),
                    end = Offset(
                        x, if (isFreeze)
                            animations[index].value
                        else
                            maxVisibilityHeight.times(randomValues[index].div(100f))
                    ),
                    strokeWidth = thickness,
                )
            }
        }
    }
}

/**
 * Handle vibrating of columns
 */
internal fun makeAnimationForColumn(
    maxVisibleHeight: Float,
    columnCount: Int = 5,
    randomValue: List<Int>,
): ArrayList<AnimationSettings> =
    ArrayList<AnimationSettings>().apply {
        // One setting is made per value, in order, so index i of the result matches randomValue[i]
        // and the bar drawn at that index.
        for (i in randomValue.indices)
            // Duration grows from 700 ms at 0 to 1000 ms at 100, so 40 gives 120 + 700 = 820 ms.
            // Reverse mode then plays each sweep back at the same speed.
            add(
                element = AnimationSettings(
                    animationType = AnimationType.InfiniteView,
                    easing = FastOutLinearInEasing,
                    duration = (randomValue[i].div(100f).times(300)).toInt() + 700,
                    delay = 0,
                    repeatMode = RepeatMode.Reverse,
                    targetViewPoint = TargetViewPoint.CustomTargetPoint(
                        maxVisibleHeight,
                        randomValue[i].div(100f).times(maxVisibleHeight)
                    ),
                )
            )
    }
