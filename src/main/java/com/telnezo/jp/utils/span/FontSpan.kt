package com.telnezo.jp.utils.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws and measures the spanned text in the given typeface.
 */
class FontSpan(private val font: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = font
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = font
    }
}
