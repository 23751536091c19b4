/*
 * Shows a three-tab bar (audio, video, newest) and keeps one tab styled as active. Setting
 * selectedTab gives the other tabs their plain look and then styles the chosen one. Clicks go
 * through handleClick, which updates selectedTab and then notifies the single listener. Each
 * constructor calls initView for the first styling and the click wiring.
 */
package com.telnezo.jp.presentation.screens.browse.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.children
import com.telnezo.jp.R
import com.telnezo.jp.utils.expansions.color
import com.obvefen.obvefen101.databinding.LessonListTabsBinding

class TabBarView : FrameLayout {

    enum class Tabs(@DrawableRes val icon: Int, @DrawableRes val activeIcon: Int) {
        AUDIO(R.drawable.ic_audio, R.drawable.ic_audio_active),
        VIDEO(R.drawable.ic_video, R.drawable.ic_video_active),
        NEWEST(R.drawable.ic_newest, R.drawable.ic_newest_active);

        /**
         * Returns every other tab in declaration order, e.g. VIDEO.getRest() gives [AUDIO,
         * NEWEST]; the setter uses it to clear the unselected tabs.
         */
        fun getRest(): List<Tabs> {
            var rest = values().toMutableList()
            rest = rest.filter {
                it != this
            }.toMutableList()
            return rest
        }
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    /**
     * Inflated and attached to this view on first use; that first access happens in initView
     * through the selectedTab setter.
     */
    private val binder: LessonListTabsBinding by lazy {
        LessonListTabsBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var listener: ((Tabs) -> Unit)? = null

    // Marks the given tab as selected and all the others as unselected
    var selectedTab: Tabs = Tabs.AUDIO
        set(value) {
            value.getRest().forEach {
                unselectTab(it)
            }
            selectTab(value)
            field = value
        }

    private fun getTabView(tab: Tabs) = when (tab) {
        Tabs.AUDIO -> binder.audioTab as LinearLayout
        Tabs.VIDEO -> binder.videoTab as LinearLayout
        Tabs.NEWEST -> binder.newestTab as LinearLayout
    }

    private fun handleClick(tab: Tabs) {
        // Tapping the tab that is already active returns early, so the listener fires only on a
        // real change.
        if (selectedTab == tab) return
        selectedTab = tab
        listener?.invoke(selectedTab)
    }

    private fun initView() {
        // The property initializer sets the backing field without running the setter, so this
        // assignment is what applies the first styling.
        selectedTab = Tabs.AUDIO
        binder.audioTab.setOnClickListener {
            handleClick(Tabs.AUDIO)
        }
        binder.videoTab.setOnClickListener {
            handleClick(Tabs.VIDEO)
        }
        binder.newestTab.setOnClickListener {
            handleClick(Tabs.NEWEST)
        }
    }

    private fun selectTab(tab: Tabs) {
        val tabView = getTabView(tab)
        tabView.setBackgroundResource(R.drawable.tab_background_selected)
        // Only direct children are restyled: TextViews turn white and ImageViews get the active
        // icon, while any other child is left as is.
        tabView.children.forEach {
            if (it is TextView) {
                it.setTextColor(color(tabView.context, R.color.white))
            } else if (it is ImageView) {
                it.setImageResource(tab.activeIcon)
            }
        }
    }

    private fun unselectTab(tab: Tabs) {
        val tabView = getTabView(tab)
        tabView.setBackgroundResource(R.drawable.tab_background)
        tabView.children.forEach {
            if (it is TextView) {
                it.setTextColor(color(tabView.context, R.color.primary_text_color))
            } else if (it is ImageView) {
                it.setImageResource(tab.icon)
            }
        }
    }

    /**
     * Replaces any earlier listener; it is called only for clicks, not when selectedTab is set
     * from code.
     */
    fun setListener(listener: (Tabs) -> Unit) {
        this.listener = listener
    }
}
