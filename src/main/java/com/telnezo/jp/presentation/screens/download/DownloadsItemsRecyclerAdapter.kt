/*
 * Adapter for downloadable lessons grouped by pathId; each row's header and separator come from
 * comparing its pathId with its neighbours. Selection lives in each lesson's isChecked flag, and
 * countOfSelectedItems tracks how many are checked. Holder taps move that count through
 * onSelectedItemListener, while selectAll and unselectAll set it directly; each change is pushed,
 * together with itemCount, to countOfSelectedItemsChangedListener. setItems diffs against the
 * previous list, swaps the contents and sends a progress payload to row 0, and the payload
 * overload of onBindViewHolder routes that payload to updateProgress.
 */
package com.telnezo.jp.presentation.screens.download

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.obvefen.obvefen101.databinding.DownloadListItemBinding

class DownloadsItemsRecyclerAdapter(
    private val activity: Activity,
    private val fontsManager: FontsManager
) : RecyclerView.Adapter<DownloadHolder>() {

    /**
     * While this is null, count changes are not reported anywhere.
     */
    var countOfSelectedItemsChangedListener: OnCountOfSelectedItemsChangedListener? = null

    interface OnCountOfSelectedItemsChangedListener {
        fun onCountOfSelectedItemsChanged(countOfSelected: Int, count: Int)
    }

    interface OnSelectedItemListener {
        fun onSelectedItem()
        fun onUnselectedItem()
    }

    private val items = ArrayList<DownloadingLesson>()

    /**
     * Changed by one per row tap, and set to itemCount or 0 by selectAll and unselectAll.
     */
    private var countOfSelectedItems = 0

    private val onSelectedItemListener = object : OnSelectedItemListener {
        override fun onSelectedItem() {
            countOfSelectedItems += 1
            notifyCountOfSelectedChanged()
        }

        override fun onUnselectedItem() {
            countOfSelectedItems -= 1
            notifyCountOfSelectedChanged()
        }
    }

    private fun notifyCountOfSelectedChanged() {
        countOfSelectedItemsChangedListener?.onCountOfSelectedItemsChanged(
            countOfSelectedItems,
            itemCount
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Builds a new list on each read, in adapter order, holding the lessons whose isChecked is
     * true.
     */
    val selectedItems: List<DownloadingLesson>
        get() {
            val result = ArrayList<DownloadingLesson>()
            for (item in items) {
                if (item.isChecked) {
                    result.add(item)
                }
            }
            return result
        }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        for (item in items) {
            item.isChecked = true
        }
        countOfSelectedItems = itemCount
        notifyCountOfSelectedChanged()
        // A full rebind lets each visible holder reload its checkbox from isChecked in
        // rollbackStateViews.
        notifyDataSetChanged()
    }

    fun setItems(items: List<DownloadingLesson>) {
        // DownloadingDiffCallback holds this.items itself, so the diff is computed here, before
        // the clear below empties that list.
        val calculateDiff = DiffUtil.calculateDiff(DownloadingDiffCallback(this.items, items))
        this.items.clear()
        this.items.addAll(items)
        calculateDiff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        // Row 0 gets the progress payload, which the payload overload sends to
        // DownloadHolder.updateProgress.
        notifyItemChanged(0, PROGRESS_UPDATE_PAYLOAD)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun unselectAll() {
        for (item in items) {
            item.isChecked = false
        }
        countOfSelectedItems = 0
        notifyCountOfSelectedChanged()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadHolder {
        val layoutInflater = activity.layoutInflater
        val binding =
            DownloadListItemBinding.inflate(layoutInflater, parent, false)
        return DownloadHolder(binding, context = activity, fontsManager = fontsManager)
    }

    override fun onBindViewHolder(holder: DownloadHolder, position: Int) {
        val currentItem = items[position]

        // Because of short-circuiting, previous!! below is reached only when position is not 0, so
        // previous is not null there.
        val previous = if (position == 0) null else items[position - 1]

        val isFirstInCategory =
            position == 0 || currentItem.pathId != previous!!.pathId

        // With pathIds [1, 1, 2], position 1 gives true because the next row differs, and position
        // 2 gives false because it is the last row.
        val isLastInCategoryButIsNotLast =
            position != items.size - 1 && position < items.size - 1 && currentItem.pathId != items[position + 1].pathId

        holder.bind(
            currentItem,
            isFirstInCategory,
            isLastInCategoryButIsNotLast,
            onSelectedItemListener,
            position
        )
    }

    override fun onBindViewHolder(
        holder: DownloadHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        // Only the first payload is checked, and the header is always shown on this path because
        // true is passed.
        if (!payloads.isEmpty() && payloads[0] == PROGRESS_UPDATE_PAYLOAD) {
            // Payload contains progress update
            val downloadingLesson =
                items[position]
            holder.updateProgress(
                downloadingLesson,
                true
            )
        } else {
            // No payload, perform full bind
            onBindViewHolder(holder, position)
        }
    }

    companion object {
        /**
         * Compared with == against the boxed payload, so only an Int 0 matches.
         */
        private const val PROGRESS_UPDATE_PAYLOAD = 0
    }
}
