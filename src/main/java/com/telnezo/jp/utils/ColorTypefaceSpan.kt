/*
 * Overrides both RelativeSizeSpan hooks without calling super, applying color, optional typeface,
 * paint flags and size scaling the same way for measuring and drawing.
 */
package com.telnezo.jp.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.RelativeSizeSpan

/**
 * Style the span using a TypeFace.
 */
class ColorTypefaceSpan(
    val color: Int,
    val typeface: Typeface?,
    private val fontSizeAdjustment: Float,
    val flags: Int? = null
) :
    RelativeSizeSpan(fontSizeAdjustment) {

    private fun updateState(ds: TextPaint) {
        ds.color = color

        typeface?.let {
            ds.typeface = typeface
        }

        flags?.let {
            // Replaces all paint flags rather than adding to them.
            ds.flags = it
        }

        // Skips 0 and 1, so 0 leaves the size alone, while 1.5 turns 20px into 30px.
        if (fontSizeAdjustment != 0f && fontSizeAdjustment != 1f) {
            ds.textSize = ds.textSize * fontSizeAdjustment
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        updateState(ds)
    }

    override fun updateMeasureState(ds: TextPaint) {
        updateState(ds)
    }

}
