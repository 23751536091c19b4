/*
 * Shows library search results of two kinds in one list. getItemViewType tags each position as
 * series or playlist, and onCreateViewHolder inflates the matching layout and holder for that tag.
 * onBindViewHolder then fills the holder from the item at the same position. Both holder kinds get
 * the same five-argument tap callback.
 */
package com.telnezo.jp.presentation.screens.browse.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.common_views.recycler.adapters.SizedRecyclerAdapter
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.presentation.screens.browse.adapter.LibraryBaseHolder
import com.telnezo.jp.presentation.screens.browse.adapter.LibraryPlaylistHolder
import com.telnezo.jp.presentation.screens.browse.adapter.LibrarySeriesHolder
import com.obvefen.obvefen101.databinding.LibraryItemBinding
import com.obvefen.obvefen101.databinding.LibraryPlaylistItemBinding

class SearchLibraryRecyclerAdapter(
    private val inflater: LayoutInflater,
    private val itemsList: AdapterDataList<LibraryItem>,
    private val itemListCallback: ((index: Int, type: String, id: String, title: String, collection: String) -> Unit)
) : SizedRecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * View type tags; their values only need to differ from each other.
     */
    private companion object {
        const val SERIES = 1
        const val PLAYLIST = 2
    }

    init {
        itemsList.setupAdapter(this)
    }

    override fun getItemCount(): Int {
        return itemsList.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = itemsList.get(position)

        // Holders that are not LibraryBaseHolder are left unbound.
        if (holder is LibraryBaseHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only SERIES selects the series layout; any other view type, PLAYLIST included, falls
        // through to the playlist holder.
        if (viewType == SERIES) {
            val binder = LibraryItemBinding.inflate(inflater, parent, false)
            return LibrarySeriesHolder(
                binder,
                itemListCallback
            )
        }

        val binder = LibraryPlaylistItemBinding.inflate(inflater, parent, false)
        return LibraryPlaylistHolder(
            binder,
            itemListCallback
        )
    }

    /**
     * For example, an item whose isSeries() returns true gets 1 and is drawn by
     * LibrarySeriesHolder; any other item gets 2 and is drawn by LibraryPlaylistHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemsList.get(position).isSeries()) SERIES else PLAYLIST
    }
}
