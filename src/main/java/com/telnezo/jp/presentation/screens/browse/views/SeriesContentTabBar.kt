/*
 * A horizontal three-tab switcher (audio, video, all) that inflates its layout into itself and
 * styles one chosen tab as selected. A click on a tab goes through handleClick, which updates
 * selectedTab. That setter restyles every other tab as unselected and the chosen one as selected.
 * Only after that does the registered listener hear of the change.
 */
package com.telnezo.jp.presentation.screens.browse.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.obvefen.obvefen101.R
import com.telnezo.jp.utils.expansions.color
import com.obvefen.obvefen101.databinding.LessonListTabsBinding

class SeriesContentTabBar : FrameLayout {

    /**
     * Inflated on first access, which happens in initView during construction, attaching the
     * layout as this frame's child.
     */
    private val binder: LessonListTabsBinding by lazy {
        LessonListTabsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) { initView() }

    private var listener: ((Tab) -> Unit)? = null

    fun setListener(listener: (Tab) -> Unit) {
        this.listener = listener
    }

    /**
     * The initial ALL is stored without running the setter, so no tab is styled until the first
     * assignment. Assigning from code restyles the tabs but does not call the listener.
     */
    var selectedTab = Tab.ALL
        set(value) {
            for (tab in value.rest) {
                unselectTab(tab)
            }
            selectTab(value)
            field = value
        }

    private fun getTabView(tab: Tab): TextView =
        when (tab) {
            Tab.AUDIO -> binder.audioTab as TextView
            Tab.VIDEO -> binder.videoTab as TextView
            Tab.ALL -> binder.allTab as TextView
        }

    private fun handleClick(tab: Tab) {
        // A repeated tap on the current tab is ignored, so the listener fires only when the
        // selection actually changes.
        if (selectedTab == tab) return
        selectedTab = tab
        listener?.invoke(selectedTab)
    }

    private fun initView() {
        binder.audioTab.setOnClickListener { handleClick(Tab.AUDIO) }
        binder.videoTab.setOnClickListener { handleClick(Tab.VIDEO) }
        binder.allTab.setOnClickListener { handleClick(Tab.ALL) }
    }

    // Selected look: background drawable and text colour resources
    private fun selectTab(tab: Tab) {
        val view = getTabView(tab)
        view.setBackgroundResource(R.drawable.bg_series_tab_selected)
        view.setTextColor(view.context.color(R.color.series_tab_text_selected))
    }

    // Unselected look: background drawable and text colour resources
    private fun unselectTab(tab: Tab) {
        val view = getTabView(tab)
        view.setBackgroundResource(R.drawable.bg_series_tab_unselected)
        view.setTextColor(view.context.color(R.color.series_tab_text_unselected))
    }

    enum class Tab {
        AUDIO, VIDEO, ALL;

        /**
         * Every other tab in declaration order; for VIDEO this gives [AUDIO, ALL].
         */
        val rest: List<Tab> get() = Tab.values().filter { it != this }
    }
}
