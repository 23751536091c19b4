/*
 * Draws a Compose Text whose font size is the given size multiplied by the scale value from
 * ScalableTextStateObserver. All other arguments pass through unchanged.
 */
package com.telnezo.jp.presentation.views.textSize.textView

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Text whose size follows the text scale chosen in the settings (ScalableTextStateObserver).
 */
@Composable
fun ScalableText(
    text: String,
    size: TextUnit,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    style: TextStyle = LocalTextStyle.current
) {
    val scale = ScalableTextStateObserver.getState().value
    // fontSize takes precedence over any size in style. For example, 16.sp at a scale of 1.25
    // gives 20.sp.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = size * scale,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        style = style
    )
}
