/*
 * Adds a trailing margin after the item at the adapter's last position only: a bottom offset in
 * vertical lists, a right offset in horizontal ones.
 */
package com.telnezo.jp.presentation.views.adapter.decorators

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class LastItemMarginDecoration(
    private val resources: Resources,
    @DimenRes private val marginId: Int,
    private val isVertical: Boolean = true
) : RecyclerView.ItemDecoration() {

    private val margin = resources.getDimension(marginId).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The last position is recomputed on every call from the adapter's current itemCount, so
        // it follows inserts and removals. With 5 items only position 4 matches; with no adapter
        // the target becomes -1.
        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            marginForLastItem(outRect)
        }
    }

    private fun marginForLastItem(outRect: Rect) {
        if (isVertical) {
            outRect.bottom = margin
        } else {
            outRect.right = margin
        }
    }
}
