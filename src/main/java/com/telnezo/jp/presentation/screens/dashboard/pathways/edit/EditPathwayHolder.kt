/*
 * Holds one editable pathway tile in the edit list. A long press asks the drag listener to start
 * dragging this holder, and the remove button passes the bound pathway to the delete callback.
 */
package com.telnezo.jp.presentation.screens.dashboard.pathways.edit

import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.presentation.screens.dashboard.view.PathwayView
import com.telnezo.jp.presentation.screens.dashboard.view.PathwayViewEditable

class EditPathwayHolder(
    view: PathwayView,
    private val mDragStartListener: OnStartDragListener,
    private var removeListener: (MyEditablePathway) -> Unit
) : RecyclerView.ViewHolder(view) {

    fun getView(): PathwayViewEditable? {
        return itemView as? PathwayViewEditable
    }

    fun bind(path: MyEditablePathway, isTop: Boolean) {
        // If itemView is not a PathwayViewEditable, bind changes nothing.
        getView()?.run {
            setOnLongClickListener {
                mDragStartListener.onStartDrag(this@EditPathwayHolder)
                // Returning false leaves the long press unconsumed.
                return@setOnLongClickListener false
            }
            isTopItems(isTop)
            setData(path)
            setOnRemoveClickListener {
                removeListener.invoke(path)
            }
        }
    }
}
