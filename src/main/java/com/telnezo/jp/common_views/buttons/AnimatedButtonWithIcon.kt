/*
 * Draws a rounded, optionally bordered button with an icon at its start and a text label after it,
 * which shrinks while pressed and springs back on release. A press writes a remembered state,
 * which a transition turns into a scale factor that the outer box applies through a graphics
 * layer. A release that completes launches the click callback after a short delay. The inner
 * column paints the background, clip and border with one shared shape, and a constraint layout
 * places the icon and then the text.
 */
package com.telnezo.jp.common_views.buttons

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telnezo.jp.common_views.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * icon is a drawable resource id passed to painterResource, and borderRadiusPercent, when not
 * null, takes precedence over borderRadius.
 */
@Composable
fun AnimatedButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String = "",
    backgroundColor: Color = Color.LightGray,
    textColor: Color = Color.Black,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
    borderRadius: Dp = 4.dp,
    font: FontFamily = FontFamily(Font(R.font.helvetica)),
    fontSize: TextUnit = 12.sp,
    borderRadiusPercent: Int? = null,
    icon: Int,
    iconSize: Dp = 20.dp,
    iconMargin: Dp = 14.dp,
    isClickable: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Kept across recompositions, so writing it from the gesture callback recomposes and retargets
    // the transition below.
    var buttonState by remember { mutableStateOf(BounceState.Released) }

    val transition = updateTransition(targetState = buttonState, label = "animation")

    // Springs between 1 when released and 0.8 when pressed, so a 100 dp wide button draws at 80 dp
    // while held, scaled about the layer's default centre origin.
    val scale by transition.animateFloat(transitionSpec = { spring(stiffness = 900f) }) {
        when (it) {
            BounceState.Released -> 1f
            BounceState.Pressed -> 0.8f
        }
    }
    val coroutineScope = rememberCoroutineScope()
    // The pointerInput block restarts only when isClickable changes, so reading onClick through
    // this state makes it call the newest lambda rather than the one captured when the detector
    // started.
    val currentOnClick by rememberUpdatedState(onClick)

    // A percentage such as 50 gives fully rounded ends at any size, while the Dp radius stays
    // fixed as the button grows.
    val cornerShape = if (borderRadiusPercent != null) RoundedCornerShape(borderRadiusPercent) else RoundedCornerShape(borderRadius)
    Box(
        modifier = modifier
            .pointerInput(isClickable) {
                // Because the block is keyed on isClickable, turning it off restarts the block
                // without installing a detector, and presses are then ignored.
                if (isClickable) {
                    detectTapGestures(
                        onPress = {
                            buttonState = BounceState.Pressed
                            val released = tryAwaitRelease()
                            buttonState = BounceState.Released
                            // Give the release animation a moment before firing the click
                            if (released) coroutineScope.launch {
                                // tryAwaitRelease returns false when the gesture is cancelled, so
                                // no click fires in that case. The delay runs in the composition's
                                // scope and is cancelled if the button leaves composition.
                                delay(75)
                                currentOnClick?.let { it() }
                            }
                        },
                    )
                }
            }
            .graphicsLayer {
                // Forcing 1 when not clickable hides any scale still animating from an earlier
                // press.
                scaleX = if (isClickable) scale else 1f
                scaleY = if (isClickable) scale else 1f
            },
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    backgroundColor,
                    cornerShape,
                )
                .graphicsLayer {
                    // Placed after background, this clip applies to what is drawn later, which is
                    // the border, the indication and the children, keeping them inside the rounded
                    // corners.
                    shape = cornerShape
                    clip = true
                }
                .border(
                    borderWidth,
                    borderColor,
                    cornerShape,
                )
                .indication(interactionSource, LocalIndication.current),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                val (text_ref, img_ref) = createRefs()

                Image(
                    modifier = Modifier
                        .size(iconSize)
                        .constrainAs(img_ref) {
                            centerVerticallyTo(parent)
                            // The icon sits iconMargin from the start edge, and the text starts
                            // iconMargin after the icon, so with the defaults the text begins 14 +
                            // 20 + 14 = 48 dp from the left.
                            start.linkTo(parent.start, margin = iconMargin)
                        },
                    painter = painterResource(id = icon),
                    contentDescription = "",
                )
                Text(
                    modifier = Modifier
                        .constrainAs(text_ref) {
                            centerVerticallyTo(parent)
                            start.linkTo(img_ref.end, margin = iconMargin)
                        },
                    color = textColor,
                    fontSize = fontSize,
                    fontFamily = font,
                    text = text,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center)
            }
        }
    }
}
