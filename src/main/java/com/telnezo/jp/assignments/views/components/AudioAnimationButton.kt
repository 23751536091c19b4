/*
 * Provides a button that shrinks to 90% while held and runs onAction once the 150 ms scale
 * animation back to full size completes after a release. A pointerInteropFilter sets the selected
 * and cancelled flags from raw touch events. The animation's finished listener reads those flags,
 * so a release fires the action and a cancel does not. Navigation on the view model is locked on
 * press and unlocked on cancel.
 */
package com.telnezo.jp.assignments.views.components

import android.view.MotionEvent

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telnezo.jp.assignments.screens.questions.BaseQuestionsViewModel
import com.telnezo.jp.common_views.R
import com.telnezo.jp.common_views.compose_colors.audioAnswer_Re_Record_BackgroundColor
import com.telnezo.jp.common_views.compose_colors.audioAnswer_Re_Record_BorderColor
import com.telnezo.jp.common_views.compose_colors.shortAnswer_ExampleAnswer_TextColor

/**
 * Opt-in is required because pointerInteropFilter is an experimental Compose API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StartButton(
    modifier: Modifier,
    text: String,
    viewModel: BaseQuestionsViewModel,
    onAction: () -> Unit
) {
    // Drives the scale target: true while the finger is down.
    var selected by remember { mutableStateOf(false) }
    var finished by remember { mutableStateOf(false) }
    var cancelled by remember { mutableStateOf(false) }
    // The listener runs when an animation settles on its target. After shrinking, selected is
    // still true, so nothing happens. After growing back on release, selected is false and, unless
    // the touch was cancelled, onAction runs.
    val scale by animateFloatAsState(
        targetValue = if (selected) 0.90f else 1f,
        animationSpec = tween(durationMillis = 150),
        finishedListener = {
            finished = true
            if (finished && !selected && !cancelled) {
                onAction()
            }
        })
    // The filter consumes every event, so the Button's own click never fires and taps are handled
    // here. A move keeps the current state, a cancel releases without the action, and any other
    // event counts as a release.
    val finalModifier = modifier.scale(scale).pointerInteropFilter { event ->
        selected = when (event.action) {
            // Clearing cancelled on every press keeps an earlier cancel from suppressing the next
            // release's action.
            MotionEvent.ACTION_DOWN -> {
                cancelled = false
                viewModel.lockNavigation(true)
                true
            }

            MotionEvent.ACTION_MOVE -> selected

            // The scale still animates back to 1, but the listener sees cancelled and skips
            // onAction.
            MotionEvent.ACTION_CANCEL -> {
                cancelled = true
                viewModel.lockNavigation(false)
                false
            }

            else -> false
        }
        true
    }
    Button(
        modifier = finalModifier,
        onClick = {},
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(width = 1.dp, brush = SolidColor(value = Color.audioAnswer_Re_Record_BorderColor)),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.audioAnswer_Re_Record_BackgroundColor)
    ) {
        // The Box fills the button's content area so the label can be centred in both directions.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = Color.shortAnswer_ExampleAnswer_TextColor,
                style = TextStyle(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(
                        Font(R.font.helvetica_bold)
                    )
                )
            )
        }
    }
}
