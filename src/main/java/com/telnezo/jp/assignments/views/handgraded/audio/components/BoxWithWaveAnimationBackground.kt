/*
 * Draws a rounded, bordered box in the given background color, with five translucent wave image
 * layers sliding horizontally behind the caller's content. The box's pixel size is captured after
 * layout into remembered state. Every recomposition rebuilds the animation settings from that
 * size, so width-based targets are zero until the first layout reports a size. Each layer is a
 * WaveAnimation drawn with the same drawable, differing only in vertical offset, opacity, speed
 * and direction.
 */
package com.telnezo.jp.assignments.views.handgraded.audio.components

import android.content.res.Resources

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import com.telnezo.jp.assignments.R

@Composable
fun BoxWithWaveAnimationBackground(
    modifier: Modifier,
    backgroundColor: Color,
    content: @Composable BoxScope.() -> Unit
) {
    // Measured in pixels; it starts as Size.Zero, so pxToDp(boxSize.width) gives 0 until
    // onGloballyPositioned runs.
    var boxSize by remember { mutableStateOf(Size.Zero) }
    val linearEasing = LinearEasing
    val infiniteViewStartToEndAnimationSettings = AnimationSettings(
        animationType = AnimationType.InfiniteView,
        easing = linearEasing,
        duration = 5500,
        delay = 0,
        repeatMode = RepeatMode.Restart,
        targetViewPoint = TargetViewPoint.FromStartToEnd
    )

    // Slides one wave from the right edge to a third of the width and back, because Reverse mode
    // plays the range in both directions; for a 185 dp wide box that is 185 to about 61.7 dp.
    val fixedInfiniteViewStartToEndAnimationSettings = AnimationSettings(
        animationType = AnimationType.FiniteView,
        easing = linearEasing,
        duration = 4500,
        delay = 0,
        repeatMode = RepeatMode.Reverse,
        targetViewPoint = TargetViewPoint.CustomTargetPoint(
            start = pxToDp(boxSize.width),
            end = pxToDp(boxSize.width) / 3f
        )
    )

    // Mirrors the previous settings on the negative side: for a 185 dp box, from -185 to about
    // -61.7 dp and back.
    val fixedInfiniteViewStartToEndInverseAnimationSettings = AnimationSettings(
        animationType = AnimationType.FiniteView,
        easing = linearEasing,
        duration = 4500,
        delay = 0,
        repeatMode = RepeatMode.Reverse,
        targetViewPoint = TargetViewPoint.CustomTargetPoint(
            start = pxToDp(boxSize.width) * -1,
            end = pxToDp(boxSize.width) * -1 / 3f
        )
    )

    // Same rightward loop as the first settings but at 7500 ms per pass, so this layer drifts more
    // slowly.
    val infiniteViewStartToEndAnimationSettingsSlow = AnimationSettings(
        animationType = AnimationType.InfiniteView,
        easing = linearEasing,
        duration = 7500,
        delay = 0,
        repeatMode = RepeatMode.Restart,
        targetViewPoint = TargetViewPoint.FromStartToEnd
    )

    // InfiniteViewReverse makes WaveAnimation run the FromStartToEnd range leftwards, from the
    // width to 0, at the slowest pace of all the layers.
    val infiniteViewStartToEndAnimationSettingsInverseSlow = AnimationSettings(
        animationType = AnimationType.InfiniteViewReverse,
        easing = linearEasing,
        duration = 10200,
        delay = 0,
        repeatMode = RepeatMode.Restart,
        targetViewPoint = TargetViewPoint.FromStartToEnd
    )

    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(12.dp))
            .border(
                width = 2.dp,
                color = Color(0xFFC8102E),
                shape = RoundedCornerShape(12.dp)
            )
            .onGloballyPositioned { coordinates ->
                boxSize = coordinates.size.toSize()
            }
            .fillMaxSize()
            .size(185.dp, 185.dp)
            .background(
                color = backgroundColor
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // Layers are drawn in call order, so later waves paint over earlier ones; each is aligned
        // to the bottom center and pushed down by its y offset in dp.
        WaveAnimation(
            Modifier.align(Alignment.BottomCenter),
            boxSize,
            R.drawable.record_bg_max,
            30f,
            0.25f,
            infiniteViewStartToEndAnimationSettings
        )

        WaveAnimation(
            Modifier.align(Alignment.BottomCenter),
            boxSize,
            R.drawable.record_bg_max,
            85f,
            0.35f,
            fixedInfiniteViewStartToEndAnimationSettings
        )

        WaveAnimation(
            Modifier.align(Alignment.BottomCenter),
            boxSize,
            R.drawable.record_bg_max,
            85f,
            0.35f,
            fixedInfiniteViewStartToEndInverseAnimationSettings
        )

        WaveAnimation(
            Modifier.align(Alignment.BottomCenter),
            boxSize,
            R.drawable.record_bg_max,
            85f,
            0.65f,
            infiniteViewStartToEndAnimationSettingsSlow
        )

        WaveAnimation(
            Modifier.align(Alignment.BottomCenter),
            boxSize,
            R.drawable.record_bg_max,
            90f,
            0.65f,
            infiniteViewStartToEndAnimationSettingsInverseSlow
        )

        // Called last so the caller's content sits above every wave.
        content()

    }
}

/**
 * Divides by the system display density, e.g. 555 px at density 3.0 gives 185 dp.
 */
fun pxToDp(px: Float): Float {
    val density = Resources.getSystem().displayMetrics.density
    return px / density
}
