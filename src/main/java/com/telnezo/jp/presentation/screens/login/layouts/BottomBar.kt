/*
 * Draws a dark bar of numbered circles showing progress through a sequence of steps. BottomBar
 * places one StepIndicator for each step from 1 to lastStep and marks the one whose number equals
 * position. StepIndicator paints the circle and overlays its number.
 */
package com.telnezo.jp.presentation.screens.login.layouts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.login.getDimens

@Composable
fun BottomBar(position: Int, lastStep: Int) {
    // The bar reuses button_height, and its colour matches the number text in StepIndicator.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF232323), shape = RectangleShape)
            .height(getDimens().button_height)
    ) {
        // Steps are 1-based, so with lastStep 4 and position 2, circles 1 to 4 are drawn and only
        // circle 2 is white. A lastStep below 1 gives an empty range and no circles, and a
        // position outside the range selects none. Weight 1 gives every indicator an equal share
        // of the width.
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            (1..lastStep).forEach { step ->
                StepIndicator(
                    Modifier.weight(1f, true),
                    step = step,
                    isSelected = position == step
                )
            }
        }
    }
}

@Composable
fun StepIndicator(modifier: Modifier, step: Int, isSelected: Boolean) {
    val boxColor = if (isSelected) Color.White else Color(0xFF8D8D8D)
    Box(
        modifier = modifier
    ) {
        // Drawn before the Text so the number sits on top; drawCircle without a radius uses half
        // the canvas's smaller side, centred.
        Canvas(
            modifier = Modifier
                .align(Alignment.Center)
                .size(getDimens().step_indicator_size, getDimens().step_indicator_size)
        ) {
            drawCircle(
                color = boxColor
            )
        }
        // The number uses the bar's dark colour so it stays readable on both white and grey
        // circles.
        Text(
            text = step.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFF232323),
            fontSize = getDimens().indicator_font_size,
            fontFamily = FontFamily(Font(R.font.museo_sans_700)),
            textAlign = TextAlign.Left
        )
    }

}
