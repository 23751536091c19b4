/*
 * Custom FrameLayout that shows one subscription tab: its title, the price of the page's selected
 * duration, and a struck-through old price when that duration is on sale. The binding is inflated
 * lazily and attached to this view, and init forces that inflation during construction. setData
 * stores the page and redraws. Once a listener is set, each click on the root view reports the
 * current page.
 */
package com.telnezo.jp.presentation.screens.upgrade.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telnezo.jp.R
import com.telnezo.jp.domain.purchases.models.SubscriptionPage
import com.telnezo.jp.utils.expansions.color
import com.obvefen.obvefen101.databinding.UpgradeAccountTabBarItemBinding

class UpgradeAccountTabBarItem : FrameLayout {

    interface OnTabClicked {
        fun onTabClicked(page: SubscriptionPage)
    }

    /**
     * The setter installs the root click handler on each assignment; the handler reads
     * clickListener and page at click time, so clicks before setData do nothing.
     */
    var clickListener: OnTabClicked? = null
        set(value) {
            field = value

            rootBinder.root.setOnClickListener {
                page?.let {
                    clickListener?.onTabClicked(it)
                }
            }
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyle: Int
    ) : super(context, attrs, defStyle) {
        init()
    }

    var page: SubscriptionPage? = null
        private set

    /**
     * attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
     */
    private val rootBinder by lazy {
        UpgradeAccountTabBarItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Reading root triggers the lazy inflation, so the child views exist as soon as the view is
     * built.
     */
    private fun init() {
        rootBinder.root
    }

    @SuppressLint("SetTextI18n")
    private fun showItemData() {
        page?.let { mPage ->
            val duration = mPage.selectedDuration
            // Starts as the normal tab color and turns orange only for a sale; it is applied below
            // only when the tab is selected.
            var textColor = color(context, R.color.upgrade_tab_text)
            rootBinder.tabText.text = mPage.tabTitle

            with(rootBinder.price) {
                text = duration.price
                if (duration.isThereAnySales) {
                    textColor = color(context, R.color.highlight_orange)
                    rootBinder.oldPrice.text = duration.oldPrice
                    rootBinder.oldPrice.visibility = View.VISIBLE
                    // OR-ing the flag keeps the existing paint flags and adds the strike-through.
                    rootBinder.oldPrice.paintFlags =
                        rootBinder.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    rootBinder.oldPrice.visibility = View.GONE
                }
            }

            // Unselected pages leave the colors and typeface as they were.
            if (mPage.isSelected) {
                rootBinder.tabText.setTextColor(color(context, R.color.primary_text_color))
                rootBinder.price.setTextColor(textColor)
                rootBinder.price.setTypeface(null, Typeface.BOLD)
            }
        }
    }

    fun setData(page: SubscriptionPage) {
        this.page = page
        showItemData()
    }
}
