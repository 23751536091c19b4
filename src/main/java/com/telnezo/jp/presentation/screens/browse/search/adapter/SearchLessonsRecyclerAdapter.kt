/*
 * Shows lesson search results from an AdapterDataList. It creates one SearchLessonHolder per row
 * and fills it from the item at the bound position. Every row shares the same tap callback.
 */
package com.telnezo.jp.presentation.screens.browse.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnezo.jp.common_views.recycler.adapters.SizedRecyclerAdapter
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.obvefen.obvefen101.databinding.SearchLessonItemBinding

class SearchLessonsRecyclerAdapter(
    private val inflater: LayoutInflater,
    private val itemsList: AdapterDataList<AllLessonEntity>,
    private val itemListCallback: ((item: AllLessonEntity) -> Unit)
) : SizedRecyclerAdapter<SearchLessonHolder>() {

    /**
     * Runs at construction, so the data list is tied to this adapter before RecyclerView first
     * asks for a count or binds a row.
     */
    init {
        itemsList.setupAdapter(this)
    }

    override fun getItemCount(): Int {
        return itemsList.count()
    }

    override fun onBindViewHolder(holder: SearchLessonHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Reads the list's items by position, so the position must be below itemsList.count(), the
        // value getItemCount reports.
        val item = itemsList.items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchLessonHolder {
        val binder = SearchLessonItemBinding.inflate(inflater, parent, false)
        return SearchLessonHolder(
            binder,
            itemListCallback
        )
    }
}
