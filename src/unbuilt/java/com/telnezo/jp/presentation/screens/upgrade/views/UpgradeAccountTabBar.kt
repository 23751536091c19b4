/*
 * Lays out one weighted tab per SubscriptionPage in a row, with 1dp dividers between them. The bar
 * and dividers get taller when any product on any page is on sale. Selection is stored in each
 * page's own isSelected flag. onTabClicked changes that flag and then rebuilds every tab, so
 * setPages, update and clicks all end in a full showTabs rebuild.
 */
package com.telnezo.jp.presentation.screens.upgrade.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.telnezo.jp.R
import com.telnezo.jp.domain.purchases.models.SubscriptionPage
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.dpToPx

/**
 * Each tab item calls back into onTabClicked.
 */
class UpgradeAccountTabBar : LinearLayout, UpgradeAccountTabBarItem.OnTabClicked {

    var onTabSelectedListener: ((SubscriptionPage) -> Unit)? = null
    /**
     * Holds the same page objects the caller passed, so isSelected changes are visible to the
     * caller too.
     */
    private val pages: ArrayList<SubscriptionPage> = arrayListOf()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
    }

    /**
     * Besides returning full-width, vertically centred params, this also styles the bar: minimum
     * height, background, padding, and elevation on Lollipop and later.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        minimumHeight = resources.getDimension(R.dimen.tab_bar_height_without_sale).toInt()
        setBackgroundResource(R.color.tab_background)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = dpToPx(context, 5f).toFloat()
            translationZ = dpToPx(context, 5f).toFloat()
        }
        params.gravity = Gravity.CENTER_VERTICAL
        setPadding(0, resources.getDimension(R.dimen.tab_bar_padding).toInt(), 0, resources.getDimension(R.dimen.tab_bar_padding).toInt())
        return params
    }

    private fun showTabs() {
        removeAllViews()
        // Example: if two pages exist and either one has any on-sale product, the with_sale
        // heights are used for both the bar and the dividers.
        val isSaleOpened = pages.any { page -> page.products.any { it.isThereAnySales } }
        // layoutParams must already exist, so the bar needs params from its parent before setPages
        // or update is called.
        layoutParams.height = resources.getDimensionPixelSize(if (isSaleOpened) R.dimen.tab_bar_height_with_sale else R.dimen.tab_bar_height_without_sale)
        pages.forEachIndexed { position, page ->
            val item = UpgradeAccountTabBarItem(context)
            item.setData(page)
            item.setClickListener(this)
            addView(item)
            (item.layoutParams as LayoutParams).also {
                // Weight 1 splits the width evenly among tabs.
                it.weight = 1f
                item.layoutParams = it
            }
            // No divider after the last tab, so three pages give two dividers.
            if (position != pages.size - 1) {
                val divider = View(context)
                // A fresh View has no params, so addView fills them from
                // generateDefaultLayoutParams, which also reapplies the bar styling.
                addView(divider)
                (divider.layoutParams as LayoutParams).also { params ->
                    params.height = resources.getDimension(if (isSaleOpened) R.dimen.tab_bar_divider_height_with_sale else R.dimen.tab_bar_divider_height_wihtout_sale).toInt()
                    params.width = dpToPx(context, 1)
                    divider.setBackgroundColor(color(context, R.color.default_divider_color))
                    divider.layoutParams = params
                }
            }
        }
    }

    override fun onTabClicked(page: SubscriptionPage) {
        // Re-tapping the selected tab does nothing, with no rebuild and no callback.
        if (page.isSelected) {
            return
        }
        pages.forEach { it.isSelected = false }
        page.isSelected = true
        showTabs()
        onTabSelectedListener?.invoke(page)
    }

    /**
     * Replaces the contents rather than the list object, then rebuilds.
     */
    fun setPages(pages: List<SubscriptionPage>) {
        this.pages.clear()
        this.pages.addAll(pages)
        showTabs()
    }

    /**
     * Rebuilds after callers change the shared page objects, for example their sale state.
     */
    fun update() {
        showTabs()
    }
}
