/*
 * Draws a given view as a header in a gap reserved above the RecyclerView item at adapter position
 * 0. getItemOffsets measures the header and sets that gap, and onDraw then lays the header out and
 * paints it into the gap. As a result the header scrolls with the first item and vanishes when
 * that item is off screen.
 */
package com.telnezo.jp.common_views.recycler.decorations

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewDecoration(private val customView: View, private val recyclerParent: View? = null) :
    RecyclerView.ItemDecoration() {

    /**
     * AT_MOST caps the header at the parent's measured size while still letting it wrap to
     * something smaller.
     */
    private fun measureHeaderWith(parent: View) {
        customView.measure(
            View.MeasureSpec.makeMeasureSpec(parent.measuredWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(parent.measuredHeight, View.MeasureSpec.AT_MOST),
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == 0) {
            (recyclerParent ?: parent).apply { measureHeaderWith(this) }
            outRect.set(0, customView.measuredHeight, 0, 0)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        customView.layout(
            parent.left, 0,
            parent.right, customView.measuredHeight
        )
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            if (adapterPosition == 0) {
                c.save()
                val height = customView.measuredHeight
                val top = child.top - height
                // Puts the header's bottom on the item's top: with child top 150 and a header 50
                // tall, the header covers 100 to 150.
                c.translate(0f, top.toFloat())
                customView.draw(c)
                c.restore()
                break
            }
        }
    }

}
