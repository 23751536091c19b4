/*
 * Callback a list item uses to ask its owner to start dragging that item's view holder.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.edit

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
