package com.telnezo.jp.presentation.screens.browse.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import com.obvefen.obvefen101.R
import com.telnezo.jp.core.data.Preferences

/**
 * Switch of the library's level filter. It stores the choice in preferences and then tells the
 * listener, which reloads the library with the stored filter.
 */
class FilterByLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val switch = SwitchCompat(context).apply { setText(R.string.filter_by_level) }
    private var preferences: Preferences? = null
    private var onValueChanged: ((Boolean) -> Unit)? = null

    init {
        addView(switch)
        switch.setOnCheckedChangeListener { _, isChecked ->
            preferences?.saveFilterByLevel(isChecked)
            onValueChanged?.invoke(isChecked)
        }
    }

    fun setupView(preferences: Preferences) {
        this.preferences = preferences
        switch.isChecked = preferences.isFilterByLevel()
    }

    fun setOnValueChanged(listener: (Boolean) -> Unit) {
        onValueChanged = listener
    }
}
