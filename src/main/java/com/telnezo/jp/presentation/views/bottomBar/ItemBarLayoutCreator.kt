/*
 * Inflates the view of one bottom bar tab and fills in its icon, title, color, click listener and
 * badge from a TabBarItem. BottomBar later calls setBadge on these views to update counts.
 */
package com.telnezo.jp.presentation.views.bottomBar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obvefen.obvefen101.R
import com.telnezo.jp.common_views.fonts.FontsManager

/**
 * Builds the view of one bottom bar tab.
 */
interface ItemBarLayoutCreator {
    fun create(parent: ViewGroup, item: TabBarItem): View

    /** Shows count on the tab's badge; 0 hides it. */
    fun setBadge(tabView: View, count: Int)
}

class ItemBarLayoutCreatorImpl(
    private val context: Context,
    private val fontsManager: FontsManager
) : ItemBarLayoutCreator {

    override fun create(parent: ViewGroup, item: TabBarItem): View {
        // attachToRoot is false, so the caller adds the view itself. The layout params from
        // inflation are replaced on the next line.
        val view = LayoutInflater.from(context).inflate(R.layout.bottom_bar_tab, parent, false)
        // A width of 0 with weight 1 shares the row equally, so six tabs each get a sixth of the
        // width.
        view.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
        view.findViewById<ImageView>(R.id.bottom_bar_tab_icon)!!
            .setImageResource(if (item.active) item.activeResId else item.inactiveResId)
        view.findViewById<TextView>(R.id.bottom_bar_tab_title)!!.apply {
            setText(item.title)
            typeface = fontsManager.museoSans500
            setTextColor(ContextCompat.getColor(context, if (item.active) R.color.selected_blue else R.color.unselected))
        }
        // The current tab is not clickable.
        view.setOnClickListener(if (item.active) null else item.listener)
        // Every new tab starts with its badge hidden.
        setBadge(view, 0)
        return view
    }

    override fun setBadge(tabView: View, count: Int) {
        tabView.findViewById<TextView>(R.id.bottom_bar_tab_badge)!!.apply {
            // The text is set even when the count is 0. A count of 0 or below hides the badge
            // instead of showing it.
            text = count.toString()
            visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }
}
