/*
 * Two-tab bar, built on SolidTabBar, that switches between Series and Playlists. isPlaylist is the
 * only state. Each change to it rebuilds the tabs so the matching one is selected. A tap reports
 * the choice through onTabChanged and then updates isPlaylist.
 */
package com.telnezo.jp.presentation.screens.browse.views

import android.content.Context
import android.util.AttributeSet
import com.telnezo.jp.common_views.tab_bars.SolidTabBar

class PlaylistsTabBar : SolidTabBar {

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

    var onTabChanged: ((isPlaylist: Boolean) -> Unit)? = null

    var isPlaylist: Boolean = false
        set(value) {
            // Skipping an equal value means tapping the already selected tab does not rebuild the
            // tabs, although onTabChanged still fires for that tap.
            if (value == field) return
            field = value
            updateTabs()
        }

    private fun initView() {
        // Every constructor calls this, so the bar starts with Series selected because isPlaylist
        // starts false.
        updateTabs()
    }

    private fun updateTabs() {
        setTabs(
            listOf(
                Tab("Series", !isPlaylist) {
                    // The listener runs before isPlaylist changes, so it still sees the old value
                    // if it reads the property.
                    onTabChanged?.invoke(false)
                    isPlaylist = false
                },
                Tab("Playlists", isPlaylist) {
                    onTabChanged?.invoke(true)
                    isPlaylist = true
                }
            )
        )
    }
}
