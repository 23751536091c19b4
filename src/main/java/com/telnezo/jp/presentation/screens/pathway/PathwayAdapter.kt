/*
 * Feeds a mixed list of lessons and assignments to a RecyclerView, choosing a holder type per
 * item. Each holder receives the adapter's mode flags and callbacks. initPathwayAdapter sets those
 * flags and callbacks, then refreshes all rows. isShowCheckboxes can be changed directly, but it
 * only takes effect as rows are next bound.
 */
package com.telnezo.jp.presentation.screens.pathway

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.obvefen.obvefen101.databinding.AssignmentListItemBinding
import com.obvefen.obvefen101.databinding.LessonListItemBinding

class PathwayAdapter(
    private val layoutInflater: LayoutInflater,
    private val dataList: AdapterDataList<PathwayListItem>,
    private val isPremiumPlus: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until initPathwayAdapter runs, so taps before then do nothing.
     */
    private var lessonCallback: ((Int, LessonShortInfo) -> Unit)? = null
    private var assignmentsCallback: ((AssignmentShortInfo, View, View) -> Unit)? = null
    private var isLocalLessonsList = false
    private var isPlaylist = false
    var isShowCheckboxes = false

    /**
     * Hands this adapter to dataList right away, before any rows are bound.
     */
    init {
        dataList.setupAdapter(this)
    }

    override fun getItemCount() = dataList.items.size

    /**
     * Any item that is not an AssignmentShortInfo is treated as a lesson.
     */
    override fun getItemViewType(position: Int) =
        if (dataList.items[position] is AssignmentShortInfo) TYPE_ASSIGNMENT else TYPE_LESSON

    @SuppressLint("NotifyDataSetChanged")
    fun initPathwayAdapter(
        isLocal: Boolean,
        isPlaylist: Boolean,
        lessonCallback: (Int, LessonShortInfo) -> Unit,
        assignmentCallback: (AssignmentShortInfo, View, View) -> Unit
    ) {
        this.isPlaylist = isPlaylist
        isLocalLessonsList = isLocal
        this.lessonCallback = lessonCallback
        assignmentsCallback = assignmentCallback
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList.items[position]
        // Both the item type and the holder type are checked, so a mismatched pair binds nothing
        // and leaves the row as it was.
        if (item is AssignmentShortInfo && holder is AssignmentViewHolder) {
            holder.bind(item, isPremiumPlus, assignmentsCallback, isShowCheckboxes)
        } else if (item is LessonShortInfo && holder is LessonViewHolder) {
            holder.bind(item, isLocalLessonsList, isShowCheckboxes, lessonCallback, isPlaylist)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than TYPE_LESSON gets an assignment holder.
        return if (viewType == TYPE_LESSON) {
            LessonViewHolder(LessonListItemBinding.inflate(layoutInflater, parent, false))
        } else {
            AssignmentViewHolder(AssignmentListItemBinding.inflate(layoutInflater, parent, false))
        }
    }

    companion object {
        const val TYPE_LESSON = 0
        const val TYPE_ASSIGNMENT = 1
    }
}
