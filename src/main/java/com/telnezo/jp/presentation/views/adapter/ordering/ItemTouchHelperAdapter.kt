/*
 * Declares adapter callbacks for moving an item between positions, starting and stopping a move,
 * and dismissing an item.
 */
package com.telnezo.jp.presentation.views.adapter.ordering

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    fun onStartMove(viewHolder: RecyclerView.ViewHolder)
    fun onStopMove()
    fun onItemDismiss(position: Int)
}
