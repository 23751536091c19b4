/*
 * Adapter for the library list: row 0 is a top panel for the user level and level filter, row 1 is
 * a series/playlist tab bar, and each later row is a library item shown by a series or playlist
 * holder. Item rows read itemsList.items with the two header rows subtracted, so position 2 is
 * item 0. The tab bar reads its selected tab and playlist mode from preferences at each bind, and
 * every click handler comes in through the constructor. The init block hands this adapter to
 * itemsList.
 */
package com.telnezo.jp.presentation.screens.browse.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.services.level.UserLevel
import com.telnezo.jp.presentation.screens.browse.views.SeriesContentTabBar
import com.obvefen.obvefen101.databinding.LibraryItemBinding
import com.obvefen.obvefen101.databinding.LibraryPlaylistItemBinding
import com.obvefen.obvefen101.databinding.LibraryTabBarBinding
import com.obvefen.obvefen101.databinding.LibraryTopPanelBinding

@StabilityInferred(parameters = 8)
class LibraryRecyclerAdapter(
    private val inflater: LayoutInflater,
    private val preferences: Preferences,
    private val itemsList: AdapterDataList<LibraryItem>,
    private val onFilterByLevelChanged: (Boolean) -> Unit,
    private val tabClickedListener: (SeriesContentTabBar.Tab) -> Unit,
    private val handleClickOnPlaylistTab: (Boolean) -> Unit,
    private val libraryClicked: (Int, String, String, String, String) -> Unit,
    private val onSelectLevel: () -> Unit,
    private val language: Language,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed to the top panel each time row 0 binds; it may be null.
     */
    var userLevel: UserLevel? = null

    /**
     * Two header rows, the top panel and the tab bar, come before the items, e.g. 5 items give 7
     * rows. An empty list still shows the two header rows.
     */
    override fun getItemCount(): Int {
        return itemsList.items.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TOP_PANEL
            1 -> SERIES_CONTENT_TAB_BAR
            else -> typeFor(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopPanelViewHolder -> holder.bind(
                userLevel,
                onFilterByLevelChanged,
                onSelectLevel
            )
            is TabBarViewHolder -> {
                val isPlaylist = preferences.isLibraryPlaylistMode()
                // The stored tab name is converted with Tab.valueOf, so it has to match a Tab name
                // exactly.
                val currentSeriesTab = preferences.getLibrarySeriesTab()
                holder.bind(
                    tabClickedListener,
                    handleClickOnPlaylistTab,
                    SeriesContentTabBar.Tab.valueOf(currentSeriesTab),
                    isPlaylist
                )
            }
            is LibraryBaseHolder -> {
                holder.bind(itemsList.items[position - 2])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TOP_PANEL -> {
                val view = LibraryTopPanelBinding.inflate(inflater, parent, false)
                TopPanelViewHolder(view, preferences, language)
            }
            SERIES_CONTENT_TAB_BAR -> {
                val view = LibraryTabBarBinding.inflate(inflater, parent, false)
                TabBarViewHolder(view)
            }
            LIBRARY_SERIES_ITEM -> {
                val view = LibraryItemBinding.inflate(inflater, parent, false)
                LibrarySeriesHolder(view, libraryClicked)
            }
            else -> {
                // Any view type other than the three above, LIBRARY_PLAYLIST_ITEM included, gets a
                // playlist holder; both item holders share the libraryClicked callback.
                val view = LibraryPlaylistItemBinding.inflate(inflater, parent, false)
                LibraryPlaylistHolder(view, libraryClicked)
            }
        }
    }

    private fun typeFor(position: Int): Int {
        // Only a layoutType exactly equal to "Series" gives a series row; any other value, empty
        // included, gives a playlist row.
        return if (itemsList.items[position - 2].layoutType != "Series") {
            LIBRARY_PLAYLIST_ITEM
        } else {
            LIBRARY_SERIES_ITEM
        }
    }

    companion object {
        const val TOP_PANEL = 0
        const val SERIES_CONTENT_TAB_BAR = 1
        const val LIBRARY_SERIES_ITEM = 2
        const val LIBRARY_PLAYLIST_ITEM = 3
        /**
         * Equals the fixed row of the tab bar, the same position that getItemViewType maps to
         * SERIES_CONTENT_TAB_BAR.
         */
        const val TAB_BAR_POSITION = 1
    }

    init {
        // Runs after the constructor properties are set and hands this adapter to itemsList.
        itemsList.setupAdapter(this)
    }
}
