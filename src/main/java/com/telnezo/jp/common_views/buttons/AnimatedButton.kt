/*
 * Draws a tappable box with centered text that shrinks to 80% while held and springs back on
 * release, then calls the click callback 75 ms after a completed release. The String overload
 * wraps the text and hands off to the AnnotatedString overload, which does all the work. A
 * remembered press state drives a spring transition that produces the scale used by the outer
 * graphics layer. One corner shape, taken from either a percent or a dp radius, is applied to the
 * background, the clip and the border.
 */
package com.telnezo.jp.common_views.buttons

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telnezo.jp.common_views.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wraps the plain text in an AnnotatedString and passes every other argument on by position, so
 * the order here must stay in step with the other overload's parameter list.
 */
@Composable
fun AnimatedButton(
    text: String = "",
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.LightGray,
    textColor: Color = Color.Black,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
    borderRadius: Dp = 0.dp,
    fontFamily: FontFamily = FontFamily(
        Font(R.font.helvetica)
    ),
    fontSize: TextUnit = 12.sp,
    borderRadiusPercent: Int? = null,
    onClick: (() -> Unit)? = null
) {
    AnimatedButton(
        AnnotatedString(text),
        modifier,
        backgroundColor,
        textColor,
        borderWidth,
        borderColor,
        borderRadius,
        fontFamily,
        fontSize,
        borderRadiusPercent,
        onClick
    )
}

/**
 * When borderRadiusPercent is non-null it takes the place of borderRadius in all three shape
 * choices below.
 */
@Composable
fun AnimatedButton(
    text: AnnotatedString = AnnotatedString(""),
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.LightGray,
    textColor: Color = Color.Black,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
    borderRadius: Dp = 0.dp,
    fontFamily: FontFamily = FontFamily(
        Font(R.font.helvetica)
    ),
    fontSize: TextUnit = 12.sp,
    borderRadiusPercent: Int? = null,
    onClick: (() -> Unit)? = null
) {
    val source = remember { MutableInteractionSource() }
    // Remembered across recompositions; the gesture handler writes it and the transition reads it.
    var currentState by remember { mutableStateOf(BounceState.Released) }
    val transition = updateTransition(currentState, label = "animation")
    // Spring with stiffness 900 moves the scale toward its target whenever the state flips, so
    // pressing runs 1 → 0.8 and releasing runs 0.8 → 1.
    val scale by transition.animateFloat(
        transitionSpec = { spring(stiffness = 900f) },
        label = ""
    ) { state ->
        when (state) {
            BounceState.Pressed -> 0.8f
            else -> 1f
        }
    }
    val coroutineScope = rememberCoroutineScope()
    // The pointerInput block below is keyed on Unit and is not restarted when onClick changes, so
    // it reads this updated holder to call the latest callback.
    val currentOnClick by rememberUpdatedState(onClick)

    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.pointerInput(Unit) {
            detectTapGestures(
                onPress = {
                    currentState = BounceState.Pressed
                    val released = tryAwaitRelease()
                    currentState = BounceState.Released
                    // Let the release animation start before the click is delivered
                    if (released) coroutineScope.launch {
                        // Runs in the composition's coroutine scope, so the pending click is
                        // cancelled if the button leaves composition within these 75 ms.
                        delay(75)
                        currentOnClick?.invoke()
                    }
                }
            )
        }
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
            }
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = backgroundColor,
                    shape = when {
                        // A percent radius scales with the button's size; for example, 50 gives
                        // fully rounded ends on any width.
                        borderRadiusPercent != null -> RoundedCornerShape(
                            percent = borderRadiusPercent
                        )

                        else -> RoundedCornerShape(borderRadius)
                    }
                )
                .graphicsLayer {
                    shape = when {
                        borderRadiusPercent != null -> RoundedCornerShape(
                            percent = borderRadiusPercent
                        )

                        else -> RoundedCornerShape(borderRadius)
                    }
                    // Clipping to the same shape keeps the text and the indication inside the
                    // rounded corners.
                    clip = true
                }
                .border(
                    borderWidth, borderColor, when {
                        // The border is placed after the clip layer and uses the same shape, so
                        // its outline matches the clipped corners.
                        borderRadiusPercent != null -> RoundedCornerShape(
                            percent = borderRadiusPercent
                        )

                        else -> RoundedCornerShape(borderRadius)
                    }
                )
                .indication(source, LocalIndication.current)
        ) {
            Text(
                text = text,
                color = textColor,
                fontSize = fontSize,
                fontFamily = fontFamily,
                letterSpacing = 0.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
