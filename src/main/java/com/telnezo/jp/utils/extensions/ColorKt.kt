/*
 * Returns the same color with its alpha replaced, rebuilt in the sRGB color space.
 */
package com.telnezo.jp.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces

@Stable
@Composable
fun Color.withAlpha(alpha: Float): Color =
    Color(red, green, blue, alpha, ColorSpaces.Srgb)
