/*
 * Adapter for the editable pathways list, backed by an AdapterDataList that is given this adapter
 * at construction. Items at positions below countOfItemsInRow are bound as top items. A long press
 * in a holder reaches onStartDrag here, which remembers the dragged view and forwards the holder
 * to the outer drag listener. Moving runs through onStartMove, onItemMove and onStopMove. Delete
 * icons are hidden while an item is moved and shown again afterwards.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.edit

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.core.presentation.views.list.AdapterDataList
import com.telnezo.jp.presentation.screens.dashboard.view.PathwayViewEditable
import com.telnezo.jp.presentation.views.adapter.ordering.ItemTouchHelperAdapter

class EditPathwaysAdapter(
    private val list: AdapterDataList<MyEditablePathway>,
    private val context: Context,
    private val onDeleteListener: (MyEditablePathway) -> Unit,
    private val mDragStartListener: OnStartDragListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter, OnStartDragListener {

    /**
     * Set on each drag start and shrunk back to normal in onStopMove. It is never cleared, so it
     * keeps the last dragged view.
     */
    private var currentMovingItem: PathwayViewEditable? = null
    /**
     * With 3, positions 0 to 2 are bound as top items.
     */
    var countOfItemsInRow = 3

    init {
        list.setupAdapter(this)
    }

    private fun changeDeleteIconVisibility(isShow: Boolean) {
        list.items.forEach { it.isShowDeleteIcon = isShow }
    }

    /**
     * Example: with 5 items and exceptItemPosition 2, positions 0, 1, 3 and 4 are refreshed, and
     * the moving item's view is left as it is.
     */
    private fun notifyAllExceptOne(exceptItemPosition: Int) {
        for (position in 0 until list.items.size) {
            if (position != exceptItemPosition) notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return list.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list.items[position]
        if (holder is EditPathwayHolder) {
            holder.bind(item, position < countOfItemsInRow)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val view = PathwayViewEditable(context)
        return EditPathwayHolder(view, this@EditPathwaysAdapter, onDeleteListener)
    }

    override fun onItemDismiss(position: Int) = list.deleteItem(position)

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Always reports the move as accepted.
        list.move(fromPosition, toPosition)
        return true
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        currentMovingItem = viewHolder.itemView as? PathwayViewEditable
        mDragStartListener.onStartDrag(viewHolder)
    }

    override fun onStartMove(viewHolder: RecyclerView.ViewHolder) {
        changeDeleteIconVisibility(false)
        // Icons are hidden in the data first, so the refreshed rows bind without them.
        notifyAllExceptOne(viewHolder.bindingAdapterPosition)
        (viewHolder.itemView as PathwayViewEditable?)?.big()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onStopMove() {
        changeDeleteIconVisibility(true)
        // A full refresh also rebinds the top flag, because moves change which positions are below
        // countOfItemsInRow.
        notifyDataSetChanged()
        currentMovingItem?.normal()
    }
}
