/*
 * Gives every item the same spacing: a bottom offset in vertical lists, so each gap falls after
 * its item, and a left offset in horizontal lists, so each gap falls before its item.
 */
package com.telnezo.jp.presentation.views.adapter.decorators

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class MarginDecoration(
    private val resources: Resources,
    @DimenRes private val marginId: Int,
    private val isVertical: Boolean = true
) : RecyclerView.ItemDecoration() {

    /**
     * The dimension is resolved in pixels once and truncated to whole pixels.
     */
    private val margin = resources.getDimension(marginId).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isVertical) {
            outRect.bottom = margin
        } else {
            outRect.left = margin
        }
    }
}
