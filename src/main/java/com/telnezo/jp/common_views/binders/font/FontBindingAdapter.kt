/*
 * Binding adapter for the ilFont attribute that sets a TextView's typeface from FontsManager by
 * font name; a null name leaves the typeface unchanged.
 */
package com.telnezo.jp.common_views.binders.font

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.common_views.fonts.getByString

class FontBindingAdapter(val fontsManager: FontsManager) {
    @BindingAdapter("ilFont")
    fun setIlFont(view: TextView, font: String?) {
        font?.let { view.typeface = fontsManager.getByString(it) }
    }
}
