/*
 * Shows newest lessons in a RecyclerView, with each row bound by a NewestLessonHolder. An
 * AdapterDataList owns the items and is handed this adapter when the adapter is built. Each bind
 * passes the row its lesson, the click callback and whether it is at position 0.
 */
package com.telnezo.jp.presentation.screens.newest

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.presentation.screens.browse.adapter.NewestLessonHolder
import com.obvefen.obvefen101.databinding.NewestLessonsListItemBinding

class NewestRecyclerAdapter(
  private val inflater: LayoutInflater,
  private val context: Context,
  private val itemsList: AdapterDataList<NewestLesson>,
  private val newestClicked: (NewestLesson) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  init {
    // The list receives the adapter at construction, before any binding.
    itemsList.setupAdapter(this)
  }

  override fun getItemCount() = itemsList.items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // If the list is empty, the row is left unbound instead of indexing into it.
    if (itemsList.items.isNotEmpty()) {
      val itemData = itemsList.items[position]
      (holder as NewestLessonHolder).bind(itemData, newestClicked, position == 0)
    }
  }

  /**
   * Every row gets the same holder type and viewType is ignored, which is what lets the bind step
   * cast to NewestLessonHolder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    NewestLessonHolder(NewestLessonsListItemBinding.inflate(inflater, parent, false), context)
}
