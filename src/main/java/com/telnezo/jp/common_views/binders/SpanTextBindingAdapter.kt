/*
 * Data-binding adapter that restyles one substring of a TextView's text, coloring it, changing its
 * font looked up by name through FontsManager, or both.
 */
package com.telnezo.jp.common_views.binders

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.common_views.fonts.getByString
import com.telnezo.jp.utils.expansions.colorize
import com.telnezo.jp.utils.expansions.font

class SpanTextBindingAdapter(
    private val fontsManager: FontsManager
) {
    @BindingAdapter(
        "spanSubstring",
        "spanColor",
        "spanFont", requireAll = false
    )
    fun setSpanText(
        view: TextView,
        span_substring: String?,
        @ColorRes span_color: Int?,
        span_font: String?
    ) {
        // Without a substring nothing happens; color and font are applied independently, each only
        // when given, since requireAll = false lets any attribute be absent.
        span_substring?.let { _spanSubstring ->
            span_color?.let { _spanColor -> view.colorize(_spanSubstring, _spanColor) }
            span_font?.let { _spanFont -> view.font(_spanSubstring, fontsManager.getByString(_spanFont)) }
        }
    }
}
