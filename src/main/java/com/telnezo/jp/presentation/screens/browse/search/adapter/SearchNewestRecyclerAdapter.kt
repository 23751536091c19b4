/*
 * Binds newest lessons from a shared data list into list rows, telling each row whether it is
 * first or last so the holder can style the ends of the list. Taps on a row go back through the
 * supplied callback.
 */
package com.telnezo.jp.presentation.screens.browse.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.presentation.screens.browse.adapter.NewestLessonHolder
import com.obvefen.obvefen101.databinding.NewestLessonsListItemBinding

class SearchNewestRecyclerAdapter(
    private val inflater: LayoutInflater,
    private val context: Context,
    private val itemsList: AdapterDataList<NewestLesson>,
    private val newestLicked: (NewestLesson) -> Unit,
) : RecyclerView.Adapter<NewestLessonHolder>() {

    init {
        itemsList.setupAdapter(this)
    }

    override fun getItemCount(): Int {
        return itemsList.items.size
    }

    override fun onBindViewHolder(holder: NewestLessonHolder, position: Int) {
        val item = itemsList.items[position]
        val isFirst = position == 0
        // Both flags can be true at once: with one item, position 0 is both first and last. With
        // three items, position 2 sets only isLast.
        val isLast = position == itemCount - 1
        holder.bind(item, newestLicked, isFirst, isLast)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewestLessonHolder {
        // attachToRoot is false because RecyclerView adds the row view itself, but parent is still
        // passed so the row's layout params resolve against it.
        val binding = NewestLessonsListItemBinding.inflate(
            inflater,
            parent,
            false,
        )
        return NewestLessonHolder(binding, context)
    }
}
