/*
 * Binding adapter that shows a view only when the current theme matches the mode "dark" or
 * "light", and otherwise sets it GONE.
 */
package com.telnezo.jp.common_views.binders

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.BindingAdapter
import com.telnezo.jp.utils.expansions.isDarkTheme

class VisibleIfThemeIsAdapter {
    @BindingAdapter(
        "visibleOnlyIfThemeIs"
    )
    fun setVisibleOnlyIfThemeIs(view: View, mode: String?) {
        mode?.let { _mode ->
            when {
                _mode == "dark" -> view.visibility = if(view.context.isDarkTheme()) VISIBLE else GONE
                _mode == "light" -> view.visibility = if(!view.context.isDarkTheme()) VISIBLE else GONE
            }
        }
    }
}
