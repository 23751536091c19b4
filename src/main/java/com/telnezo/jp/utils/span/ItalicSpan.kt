/*
 * Makes the covered text italic by swapping the paint's typeface for its italic form, both when
 * measuring and when drawing.
 */
package com.telnezo.jp.utils.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class ItalicSpan : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = Typeface.create(paint.typeface, Typeface.ITALIC)
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = Typeface.create(paint.typeface, Typeface.ITALIC)
    }
}
