package com.telnezo.jp.presentation.views.adapter.decorators

import android.content.res.Resources
import android.graphics.Rect
import android.support.annotation.DimenRes
import android.support.v7.widget.RecyclerView
import android.view.View

class FirstItemMarginDecoration
(private val resources: Resources,
 @DimenRes private val marginId: Int,
 private val isVertical: Boolean) : RecyclerView.ItemDecoration() {

    // This is resolved once, at construction. The pixel dimension is truncated by toInt(), so
    // 12.7px becomes 12.
    private val margin = resources.getDimension(marginId).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views with no adapter position report NO_POSITION (-1), so they get no margin either.
        if (parent.getChildAdapterPosition(view) != 0) return// ignore all but first item
        if (isVertical) {
            // Add bottom margin only for vertical lists
            outRect.bottom = margin
        } else {
            // Add left margin for horizontal lists
            outRect.left = margin
        }
    }
}
