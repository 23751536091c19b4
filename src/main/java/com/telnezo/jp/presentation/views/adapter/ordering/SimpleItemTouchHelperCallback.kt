/*
 * Turns RecyclerView touch gestures into calls on an ItemTouchHelperAdapter. A long press starts a
 * drag, and each step of that drag becomes onItemMove. A horizontal swipe becomes onItemDismiss.
 * The start and end of a drag are reported through onStartMove and onStopMove. ItemTouchHelper
 * calls every method here, and the callback keeps no state of its own.
 */
package com.telnezo.jp.presentation.views.adapter.ordering

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drags items up and down (and sideways in a grid) and swipes them away to either side, reporting
 * each step to adapter.
 */
class SimpleItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = true

    /**
     * Dragging to START/END is added only when the layout manager is a GridLayoutManager. Swiping
     * is START or END in every layout.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                if (recyclerView.layoutManager is GridLayoutManager) ItemTouchHelper.START or ItemTouchHelper.END else 0,
            ItemTouchHelper.START or ItemTouchHelper.END
        )

    /**
     * The Boolean returned is the adapter's answer, and it tells ItemTouchHelper whether the move
     * was accepted.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // onStartMove fires only when an item enters the drag state. Swipes and the idle state,
        // which passes a null viewHolder, are ignored.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) adapter.onStartMove(viewHolder)
    }

    /**
     * ItemTouchHelper calls clearView when the interaction with an item ends, after a swipe as
     * well as after a drag. So onStopMove can arrive without an earlier onStartMove.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.onStopMove()
    }
}
