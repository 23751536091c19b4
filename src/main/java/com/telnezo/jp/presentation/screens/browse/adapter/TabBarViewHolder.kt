/*
 * Binds the library tab bar row by pushing the selected tab and playlist mode into the two tab bar
 * views and routing their callbacks back to the caller.
 */
package com.telnezo.jp.presentation.screens.browse.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.presentation.screens.browse.views.SeriesContentTabBar
import com.obvefen.obvefen101.databinding.LibraryTabBarBinding

class TabBarViewHolder(
    private val binder: LibraryTabBarBinding
): RecyclerView.ViewHolder(binder.root) {

    fun bind(
        tabClickedListener: (SeriesContentTabBar.Tab) -> Unit,
        onPlaylistModeChanged: (Boolean) -> Unit,
        currentTab: SeriesContentTabBar.Tab,
        isPlaylistMode: Boolean,
    ) {
        binder.seriesContentTabBar.selectedTab = currentTab
        binder.seriesContentTabBar.setListener(tabClickedListener)

        binder.playlistsTabBar.onTabChanged = onPlaylistModeChanged
        binder.playlistsTabBar.isPlaylist = isPlaylistMode
        // The series content tabs show only outside playlist mode, while the playlists bar's
        // visibility is left untouched.
        binder.seriesContentTabBar.isVisible = isPlaylistMode.not()
    }

}
