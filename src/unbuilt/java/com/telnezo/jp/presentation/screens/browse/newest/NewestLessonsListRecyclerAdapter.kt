/*
 * Feeds NewestLesson items to a RecyclerView. setItems replaces the list and, from unlocked items
 * only, builds a lesson/path id list and a path-id-to-title map. Every bind passes these to
 * NewestLessonHolder so that a tap can hand them on.
 */
package com.telnezo.jp.presentation.screens.browse.newest

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.domain.models.library.path.LessonIdAndPathId
import com.telnezo.jp.services.fonts.FontsManagerImpl
import com.obvefen.obvefen101.databinding.NewestLessonsListItemBinding

class NewestLessonsListRecyclerAdapter(
    private val inflater: LayoutInflater,
    private val context: Context,
    private val fontsManager: FontsManagerImpl
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<NewestLesson>()

    private var lessonIds: ArrayList<LessonIdAndPathId>? = null
    private var pathTitles: Map<Int, String>? = null

    fun onPlayingUrlChanged(playingUrl: String) = super.notifyDataSetChanged()

    fun setItems(items: List<NewestLesson>) {
        if (this.items.isNotEmpty()) {
            this.items.clear()
            notifyDataSetChanged()
        }

        this.items.addAll(items)

        // Locked items are still shown but are left out of the id list and the title map.
        val normalItems = items.filter { !it.locked }

        lessonIds = ArrayList(normalItems.map { LessonIdAndPathId(it.lessonId, it.pathId) })
        // distinct drops repeated pairs; if one pathId had two titles, toMap keeps the last, so
        // (3, A) then (3, B) maps 3 to B.
        pathTitles = normalItems.map{ it.pathId to it.pathTitle }.distinct().toMap()

        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[holder.layoutPosition]
        (holder as NewestLessonHolder).bind(item, lessonIds, pathTitles)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = NewestLessonsListItemBinding.inflate(inflater, parent, false)
        // Every row uses the same holder type, so viewType is not consulted.
        return NewestLessonHolder(binder, context, fontsManager)
    }
}
