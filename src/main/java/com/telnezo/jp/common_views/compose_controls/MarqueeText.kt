/*
 * Shows one line of text that scrolls sideways in a loop when it is wider than its container. The
 * layout pass measures the text at unbounded width and decides whether it fits. If it does not,
 * the layout stores the scroll distance and container width in a shared state. A coroutine keyed
 * on that state moves the offset frame by frame, and each offset change re-places the text. While
 * scrolling, a second copy trails the first by a gap so the loop looks unbroken, and a gradient
 * overlay fades both edges.
 */
package com.telnezo.jp.common_views.compose_controls

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * One line of text that, when wider than its place, scrolls round endlessly with a faded edge on
 * either side; text that fits stands still.
 */
@Composable
fun MarqueeText(
    text: String,
    modifier: Modifier = Modifier,
    gradientEdgeColor: Color = Color.White,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // Builds the same Text with every parameter passed through and only the modifier differing, so
    // each layout slot below shows identical styling.
    val createText = @Composable { localModifier: Modifier ->
        Text(
            text, localModifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
            onTextLayout = onTextLayout, style = style
        )
    }
    // Horizontal shift of the scrolling text in pixels: 0 at rest and negative while moving left.
    // It is read during layout, so each change re-places the text.
    var offset by remember { mutableStateOf(0) }
    // Written by the layout pass and used as the effect's key, so a new scroll distance or
    // container width restarts the animation, and null stops it.
    val textLayoutInfoState = remember { mutableStateOf<TextLayoutInfo?>(null) }
    LaunchedEffect(textLayoutInfoState.value) {
        offset = 0
        val textLayoutInfo = textLayoutInfoState.value ?: return@LaunchedEffect
        if (textLayoutInfo.textWidth <= textLayoutInfo.containerWidth) return@LaunchedEffect
        // Time grows with the distance measured in container widths. Text of 400 px plus a 200 px
        // gap in a 300 px box gives 7500 * 600 / 300 = 15000 ms.
        val duration = 7500 * textLayoutInfo.textWidth / textLayoutInfo.containerWidth
        // Ends at minus text-plus-gap, where the trailing copy stands exactly where the first
        // began, so jumping back to 0 cannot be seen.
        val animation = TargetBasedAnimation(
            animationSpec = tween<Int>(durationMillis = duration, delayMillis = 1000, easing = LinearEasing),
            typeConverter = Int.VectorConverter,
            initialValue = 0,
            targetValue = -textLayoutInfo.textWidth
        )
        // Runs until the effect is cancelled. Each pass sets offset from frame time until the
        // tween ends, then holds for a second. With the tween's own 1000 ms start delay, the text
        // rests about two seconds between passes.
        while (true) {
            val startTime = withFrameNanos { it }
            do {
                val playTime = withFrameNanos { it } - startTime
                offset = animation.getValueFromNanos(playTime)
            } while (!animation.isFinishedFromNanos(playTime))
            delay(1000)
        }
    }

    SubcomposeLayout(modifier = modifier.clipToBounds()) { constraints ->
        val infiniteWidthConstraints = constraints.copy(maxWidth = Int.MAX_VALUE)
        var mainText = subcompose(MarqueeLayers.MainText) { createText(Modifier) }
            .first().measure(infiniteWidthConstraints)
        var gradient: Placeable? = null
        var secondPlaceableWithOffset: Pair<Placeable, Int>? = null
        // Text that fits is composed again in another slot at container width, so textAlign can
        // act across the box.
        if (mainText.width <= constraints.maxWidth) {
            mainText = subcompose(MarqueeLayers.SecondaryText) { createText(Modifier.fillMaxWidth()) }
                .first().measure(constraints)
            textLayoutInfoState.value = null
        } else {
            // The gap between copies is two thirds of the container, for example 200 px in a 300
            // px box.
            val spacing = constraints.maxWidth * 2 / 3
            textLayoutInfoState.value = TextLayoutInfo(
                textWidth = mainText.width + spacing,
                containerWidth = constraints.maxWidth
            )
            // With 400 px text, a 200 px gap and offset -350, the second copy starts at 250 and is
            // placed. At offset -250 it would start at 350, outside a 300 px box, and is not
            // composed.
            val secondTextOffset = mainText.width + offset + spacing
            if (constraints.maxWidth - secondTextOffset > 0) {
                secondPlaceableWithOffset = subcompose(MarqueeLayers.SecondaryText) { createText(Modifier) }
                    .first().measure(infiniteWidthConstraints) to secondTextOffset
            }
            // The fades are measured at the text's height so the full-height edges match it. They
            // are placed last so they draw over both copies.
            gradient = subcompose(MarqueeLayers.EdgesGradient) {
                Row {
                    GradientEdge(gradientEdgeColor, Color.Transparent)
                    Spacer(Modifier.weight(1f))
                    GradientEdge(Color.Transparent, gradientEdgeColor)
                }
            }.first().measure(constraints.copy(maxHeight = mainText.height))
        }
        layout(width = constraints.maxWidth, height = mainText.height) {
            mainText.place(offset, 0)
            secondPlaceableWithOffset?.let { it.first.place(it.second, 0) }
            gradient?.place(0, 0)
        }
    }
}

@Composable
private fun GradientEdge(startColor: Color, endColor: Color) {
    Box(
        modifier = Modifier
            .width(10.dp)
            .fillMaxHeight()
            .background(brush = Brush.horizontalGradient(0f to startColor, 1f to endColor))
    )
}
