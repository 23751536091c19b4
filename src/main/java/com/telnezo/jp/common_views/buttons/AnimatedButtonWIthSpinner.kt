/*
 * Draws a press-animated button that fills its parent, shrinks while held, springs back on release
 * and calls onClick shortly after a completed tap, with an optional rotating spinner image beside
 * a centered label. A tap changes currentState, updateTransition turns that state into a scale,
 * and the outer graphicsLayer applies it. One rounded shape, chosen once, is shared by the
 * background, the clip and the border. The spinner's rotation comes from a separate infinite
 * transition that runs on its own clock.
 */
package com.telnezo.jp.common_views.buttons

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telnezo.jp.common_views.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every parameter has a default, so the preview renders without arguments. The button fills its
 * parent, so the caller sets its size.
 */
@Composable
@Preview
fun AnimatedButtonWithSpinner(
    text: String = "",
    backgroundColor: Color = Color.LightGray,
    textColor: Color = Color.Black,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
    borderRadius: Dp = 0.dp,
    font: FontFamily = FontFamily(Font(R.font.helvetica)),
    fontSize: TextUnit = 12.sp,
    borderRadiusPercent: Int? = null,
    isSpinnerVisible: Boolean = false,
    isClickable: Boolean = true,
    onClick: (() -> Unit)? = null,
) {

    val mutableInteractionSource = remember {
        MutableInteractionSource()
    }

    // This is the only state the tap handler writes. It starts as Released, so the first frame
    // draws at full scale.
    var currentState by remember {
        mutableStateOf(BounceState.Released)
    }

    val transition = updateTransition(currentState, label = "animation")


    // The scale is 0.8 in the Pressed state and 1 in every other state. The stiff spring makes the
    // bounce quick. A short tap that lifts mid-animation springs back from whatever scale it had
    // reached.
    val scale by transition.animateFloat(
        transitionSpec = {
            spring(stiffness = 900f)
        }
    ) { state ->
        when (state) {
            BounceState.Pressed -> 0.8f
            else -> 1f
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // The pointerInput block is restarted only when isClickable changes. Reading onClick through
    // this state lets that long-lived coroutine call the latest lambda rather than the one
    // captured when the block started.
    val currentOnClick by rememberUpdatedState(onClick)

    // A percentage, when given, overrides the Dp radius. For example, 50 gives fully rounded ends
    // on any button size.
    val roundedCornerShape = if (borderRadiusPercent != null) {
        RoundedCornerShape(borderRadiusPercent)
    } else {
        RoundedCornerShape(borderRadius)
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(isClickable) {
                // When isClickable is false, no gesture detector is installed, so taps do nothing
                // and the state stays Released.
                if (isClickable) {
                    // The button stays Pressed only until the pointer lifts or the press is
                    // cancelled. onClick is called after release, not on touch down or cancel.
                    detectTapGestures(
                        onPress = {
                            currentState = BounceState.Pressed
                            val released = tryAwaitRelease()
                            currentState = BounceState.Released
                            if (released) coroutineScope.launch {
                                // onClick runs 75 ms after release in a coroutine from the
                                // composable's scope. If the button leaves composition within that
                                // delay, the coroutine is cancelled and the click is dropped.
                                delay(75L)
                                currentOnClick?.invoke()
                            }

                        }
                    )
                }
            }
            .graphicsLayer {
                // A non-clickable button is pinned to full size, whatever value the transition
                // holds.
                val scaleValue = if (isClickable) scale else 1f
                scaleX = scaleValue
                scaleY = scaleValue
            }

    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor, roundedCornerShape)
                .graphicsLayer {
                    // Clipping to the same shape keeps the text and spinner inside the rounded
                    // corners. Because the border comes after the clip, it is drawn inside the
                    // clipped area too.
                    shape = roundedCornerShape
                    clip = true
                }
                .border(
                    borderWidth, borderColor, roundedCornerShape
                )
                .indication(mutableInteractionSource, LocalIndication.current)

        ) {
            ConstraintLayout(
                Modifier
                    .fillMaxSize()) {

                val (buttonText, spinner) = createRefs()

                // This transition runs whenever this content is composed, even while the spinner
                // is hidden.
                val infiniteTransition = rememberInfiniteTransition()
                // The angle goes from 0 to 360 over 3000 ms with linear easing and then restarts,
                // giving an even 120 degrees per second.
                val angle by infiniteTransition.animateFloat(
                    initialValue = 0F,
                    targetValue = 360F,
                    animationSpec = infiniteRepeatable(
                        animation = tween(3000, easing = LinearEasing),
                    )
                )

                Text(
                    text = text,
                    modifier = Modifier.constrainAs(buttonText) {
                        // Linking all four sides centers the label both ways, whether or not the
                        // spinner is shown.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)

                    },
                    color = textColor,
                    fontSize = fontSize,
                    fontFamily = font,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center
                )

                // The spinner is composed only while this flag is true, so it takes no space
                // otherwise.
                if (isSpinnerVisible) {
                    androidx.compose.foundation.Image(
                        painterResource(id = R.drawable.spinner), "",
                        modifier = Modifier
                            .size(30.dp)
                            .constrainAs(spinner) {
                                // The spinner is aligned vertically with the label and pinned to
                                // the end edge. The end padding comes after size(30.dp), so the
                                // image draws in 24 dp of width and keeps a 6 dp gap from the
                                // edge.
                                centerVerticallyTo(buttonText)
                                end.linkTo(parent.end)
                            }
                            .padding(end = 6.dp)
                            .graphicsLayer {
                                // Reading angle inside graphicsLayer updates only the rotation on
                                // each frame, without recomposing the Image.
                                rotationZ = angle
                            },
                    )
                }
            }
        }
    }

}
