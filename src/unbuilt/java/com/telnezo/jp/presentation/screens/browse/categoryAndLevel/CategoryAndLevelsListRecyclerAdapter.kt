/*
 * Flattens library items into a list with a level header inserted before each run of same-level
 * items, and binds every row through PathAndLevelHolder. Headers and items share one view type and
 * one layout, and the holder decides which views to show. isHeaderAt lets a sticky-header
 * decoration find where sections start.
 */
package com.telnezo.jp.presentation.screens.browse.categoryAndLevel

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.models.library.PathwaysListItem
import com.telnezo.jp.services.fonts.FontsManagerImpl
import com.obvefen.obvefen101.databinding.ListItemBinding

class CategoryAndLevelsListRecyclerAdapter(
    private val inflater: LayoutInflater,
    private val itemListCallback: (id: Int, title: String, level: String, type: String) -> Unit,
    private val fontsManager: FontsManagerImpl,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<PathwaysListItem> = mutableListOf()

    /**
     * Returns false for an empty list; otherwise position must lie within 0 until itemCount.
     */
    fun isHeaderAt(position: Int): Boolean {
        return items.isNotEmpty() && items[position].isHeader
    }

    fun setItems(items: List<LibraryItem>) {
        // Clearing and notifying first shows the RecyclerView an empty list before the rebuild.
        if (this.items.isNotEmpty()) {
            this.items.clear()
            notifyDataSetChanged()
        }
        var level = ""
        // A header is added whenever the level differs from the previous item's, so input should
        // be grouped by level. Levels A, A, B, A give header A, two items, header B, one item,
        // then header A again with one item.
        items.forEach { item ->
            if (item.level != level) {
                level = item.level
                this.items.add(PathwaysListItem(item.level))
            }
            this.items.add(PathwaysListItem(item))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * A following header marks the last item of a level; the last-position check runs first, so
     * items[position + 1] is never read past the end.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PathAndLevelHolder).bind(
            items[position],
            itemListCallback,
            position == itemCount - 1 || items[position + 1].isHeader
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder =
            ListItemBinding.inflate(inflater, parent, false)
        return PathAndLevelHolder(binder, fontsManager, context)
    }
}
