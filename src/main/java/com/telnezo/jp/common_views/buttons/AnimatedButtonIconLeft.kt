/*
 * Draws a tappable button with centered text and an optional small icon, and shrinks it with a
 * spring animation while it is held. A tap gesture sets a remembered bounce state, the transition
 * turns that state into a scale applied through a graphics layer, and after a release the click
 * callback runs on a short delay. The shape picked from the two radius parameters is shared by the
 * background, the clip and the border.
 */
package com.telnezo.jp.common_views.buttons

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.gestures.detectTapGestures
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

@Composable
fun AnimatedButtonIconLeft(
    text: String = "",
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.LightGray,
    textColor: Color = Color.Black,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
    borderRadius: Dp = 0.dp,
    font: FontFamily = FontFamily(
        Font(R.font.helvetica)
    ),
    fontSize: TextUnit = 12.sp,
    borderRadiusPercent: Int? = null,
    @DrawableRes icon: Int? = null,
    isIconVisible : Boolean = false,
    isClickable: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Only the onPress handler below writes this state, and each change retargets the transition.
    var bounceState by remember { mutableStateOf(BounceState.Released) }
    val transition = updateTransition(targetState = bounceState, label = "animation")
    val scale by transition.animateFloat(
        transitionSpec = { spring(stiffness = 900f) },
        label = "animation"
    ) {
        // Pressed targets 0.8f, so the button shrinks to 80% of its size while held, and the
        // spring with stiffness 900 carries it back to 1f on release.
        if (it == BounceState.Pressed) 0.8f else 1f
    }

    val scope = rememberCoroutineScope()
    // The pointerInput block restarts only when isClickable changes, so reading onClick through
    // this updated state makes a tap call the latest lambda rather than the one captured when the
    // detector started.
    val currentOnClick by rememberUpdatedState(onClick)
    val buttonModifier = modifier
        .pointerInput(isClickable) {
            // When isClickable is false, no detector runs and taps do nothing; toggling it
            // restarts the block because it is the pointerInput key.
            if (isClickable) {
                detectTapGestures(
                    onPress = {
                        bounceState = BounceState.Pressed
                        val released = tryAwaitRelease()
                        bounceState = BounceState.Released
                        if (released) scope.launch {
                            // The state was already set back to Released, so the rebound starts
                            // before the callback. Launching on the composable's scope keeps this
                            // 75 ms wait out of the gesture loop, and a null onClick makes the
                            // call a no-op.
                            delay(75)
                            currentOnClick?.invoke()
                        }
                    }
                )
            }
        }
        .graphicsLayer {
            // A button that is not clickable is always drawn at full size.
            scaleX = if (isClickable) scale else 1f
            scaleY = if (isClickable) scale else 1f
        }
    // A percent radius, when given, takes precedence over the dp radius. For example, 50 on a
    // square button gives a circle.
    val buttonShape = if (borderRadiusPercent != null)
        RoundedCornerShape(borderRadiusPercent)
    else
        RoundedCornerShape(borderRadius)

    Box(modifier = buttonModifier, contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    backgroundColor,
                    buttonShape,
                )
                .graphicsLayer {
                    // Clipping to the same shape keeps the children inside the rounded corners.
                    shape = buttonShape
                    clip = true
                }
                .border(borderWidth, borderColor, buttonShape)
                .indication(interactionSource, LocalIndication.current),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                val (buttonText,iconImage) = createRefs()
                Text(
                    text = text,
                    modifier = Modifier.constrainAs(buttonText){
                        // The text is centered in the full button area, and the icon does not
                        // shift it.
                        centerVerticallyTo(parent)
                      centerHorizontallyTo(parent)
                    },
                    color = textColor,
                    fontFamily = font,
                    fontSize = fontSize,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                )
         // The icon appears only when isIconVisible is true and an icon id is also given.
         if(isIconVisible) {
             icon?.let {
                 Image(
                     painter = painterResource(id = it),
                     contentDescription = "",
                     modifier = Modifier.size(16.dp)
                         .constrainAs(iconImage){
                             centerVerticallyTo(buttonText)
                             // The icon's start is placed 6 dp after the text's start, so it
                             // overlaps the leading part of the centered text instead of sitting
                             // outside it.
                             start.linkTo(buttonText.start, margin = 6.dp)
                         }
                 )
             }
         }
            }

        }
    }
}
