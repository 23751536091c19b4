/*
 * Adds a leading margin before the item at adapter position 0 only: a top offset in vertical
 * lists, a left offset in horizontal ones. Every other item's offsets are left as RecyclerView
 * passes them in.
 */
package com.telnezo.jp.presentation.views.adapter.decorators

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class FirstItemsMarginDecoration(
    private val resources: Resources,
    @DimenRes private val marginId: Int,
    private val isVertical: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * getDimension returns pixels as a float, read once at construction. toInt truncates, so
     * 12.75px becomes 12.
     */
    private val margin = resources.getDimension(marginId).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            marginForFirstItem(outRect)
        }
    }

    private fun marginForFirstItem(outRect: Rect) {
        if (isVertical) {
            outRect.top = margin
        } else {
            outRect.left = margin
        }
    }
}
