/*
 * Lets code apply the same substring styling outside data binding, building a new adapter around
 * the given FontsManager on every call.
 */
package com.telnezo.jp.common_views.binders

import android.widget.TextView
import androidx.annotation.ColorRes
import com.telnezo.jp.common_views.fonts.FontsManager

fun TextView.setSpanText(fontsManager: FontsManager, span_substring: String?, @ColorRes span_color: Int?, span_font: String?) =
    SpanTextBindingAdapter(fontsManager).setSpanText(this, span_substring, span_color, span_font)
