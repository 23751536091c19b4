/*
 * Rebuilds a horizontal row of text tabs from a list, with one TextView per tab and each taking an
 * equal share of the width.
 */
package com.telnezo.jp.common_views.tab_bars

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telnezo.jp.common_views.R

/**
 * A row of equal tabs; the selected one is filled, the others outlined in the same color.
 */
open class SolidTabBar : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    class Tab(val title: String, val isSelected: Boolean, val onClick: () -> Unit)

    init {
        orientation = HORIZONTAL
    }

    fun setTabs(tabs: List<Tab>) {
        // Old tabs are removed first, so each call replaces the whole row instead of appending to
        // it.
        removeAllViews()
        tabs.forEach { tab ->
            addView(TextView(context).apply {
                text = tab.title
                gravity = Gravity.CENTER
                // The tab's flag picks both the background and the text color. The bar keeps no
                // selection of its own, so a caller moves it by passing a new list.
                setBackgroundResource(if (tab.isSelected) R.drawable.solid_tab_selected else R.drawable.solid_tab_unselected)
                setTextColor(ContextCompat.getColor(context,
                    if (tab.isSelected) R.color.solid_tab_selected_text else R.color.solid_tab_color))
                // A click only calls the tab's callback and changes nothing here.
                setOnClickListener { tab.onClick() }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
