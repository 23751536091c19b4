/*
 * Draws a copy of the current section's header pinned to the top of a RecyclerView, above the
 * scrolled items. The constructor hooks into adapter, layout and touch events: a full data change
 * or a relayout drops the cached header holder, and taps on the pinned area are swallowed. On each
 * frame onDrawOver finds the item at the top edge and walks back to its header. It then binds and
 * measures a private holder for that header and draws it, either fixed at the top padding or
 * pushed up by the next arriving header, optionally fading.
 */
package com.telnezo.jp.presentation.screens.browse.categoryAndLevel

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * The adapter must already be set on parent, because the data observer is registered only when
 * parent.adapter is non-null.
 */
class StickyHeaderItemDecoration(
    parent: RecyclerView,
    private val shouldFadeOutHeader: Boolean,
    private val isHeader: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Cached header as its adapter position paired with the holder built for it; null makes the
     * next draw build a fresh one.
     */
    private var stickyHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        parent.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Only a full change clears the cache; range-specific notifications such as
                // onItemRangeChanged leave the cached holder in place.
                stickyHeader = null
            }
        })

        // Any layout change, such as a new width, discards the holder so that it is measured again
        // against the new size.
        parent.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> stickyHeader = null }

        parent.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
                // Returning true on ACTION_DOWN makes the RecyclerView send the rest of the
                // gesture to this listener, whose inherited onTouchEvent does nothing. The tap
                // therefore never reaches the item under the pinned header, whose bottom is offset
                // by the top padding.
                return if (event.action == MotionEvent.ACTION_DOWN) {
                    val y = event.y
                    y <= (stickyHeader?.second?.itemView?.bottom?.plus(rv.paddingTop) ?: 0)
                } else false
            }
        })
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Probes the top-left corner inside the padding; if no child sits there, such as in an
        // empty list or over a gap, nothing is drawn.
        val topChild = parent.findChildViewUnder(
            parent.paddingLeft.toFloat(),
            parent.paddingTop.toFloat()
        ) ?: return

        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        val headerView: View? = parent.adapter?.run {
            var headerPosition = topChildPosition
            // Walks back from the top item to the nearest header; with the top item at 7 and
            // headers at 0 and 5, the result is 5. The index is checked before isHeader is called,
            // so isHeader is never asked about -1.
            while (!isHeader(headerPosition)) {
                if (--headerPosition < 0) {
                    headerPosition = RecyclerView.NO_POSITION
                    break
                }
            }

            if (headerPosition == RecyclerView.NO_POSITION) {
                // run is inline, so this return leaves onDrawOver without drawing anything.
                return
            }

            fun updateHeaderHolderForPosition(position: Int): RecyclerView.ViewHolder? {
                val itemViewType = parent.adapter?.getItemViewType(position) ?: return null
                val currentHolderPair = stickyHeader
                // The holder is reused only when both position and view type match; otherwise a
                // new holder is created and bound, so each change of pinned section rebinds.
                if (currentHolderPair != null &&
                    currentHolderPair.first == position &&
                    currentHolderPair.second.itemViewType == itemViewType
                ) {
                    return stickyHeader?.second
                }

                val headerHolder = parent.adapter?.createViewHolder(parent, itemViewType)
                if (headerHolder != null) {
                    parent.adapter?.onBindViewHolder(headerHolder, position)
                    val itemView = headerHolder.itemView
                    // Width is fixed to the RecyclerView and height left open; getChildMeasureSpec
                    // then subtracts the padding and applies the item's own layout params, so a
                    // match_parent header gets the inner width.
                    val widthSpec = View.MeasureSpec.makeMeasureSpec(
                        parent.width,
                        View.MeasureSpec.EXACTLY
                    )
                    val heightSpec = View.MeasureSpec.makeMeasureSpec(
                        parent.height,
                        View.MeasureSpec.UNSPECIFIED
                    )

                    val childWidthSpec =
                        ViewGroup.getChildMeasureSpec(
                            widthSpec,
                            parent.paddingLeft + parent.paddingRight,
                            itemView.layoutParams.width
                        )
                    val childHeightSpec = ViewGroup.getChildMeasureSpec(
                        heightSpec,
                        parent.paddingTop + parent.paddingBottom,
                        itemView.layoutParams.height
                    )

                    itemView.measure(childWidthSpec, childHeightSpec)
                    // Laid out at 0,0, so bottom equals the measured height; drawing places it
                    // later with canvas translations.
                    itemView.layout(
                        0,
                        0,
                        itemView.measuredWidth,
                        itemView.measuredHeight
                    )

                    stickyHeader = position to headerHolder
                }
                return headerHolder
            }

            val holder: RecyclerView.ViewHolder? = updateHeaderHolderForPosition(headerPosition)

            holder?.itemView
        }
        if (headerView != null) {
            // The line just under the pinned header in parent coordinates: a paddingTop of 8 and a
            // 48px header give 56.
            val translationY = headerView.bottom + parent.paddingTop
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                var rect = Rect()
                parent.getDecoratedBoundsWithMargins(child, rect)
                // Takes the first child whose decorated bounds straddle that line; if no child
                // does, nothing is drawn.
                if (rect.bottom > translationY) {
                    if (rect.top <= translationY) {
                        val nextHeader = child
                        // A header crossing the line is pushing the pinned one out.
                        if (isHeader(parent.getChildAdapterPosition(nextHeader))) {
                            val top = parent.paddingTop
                            c.save()
                            if (shouldFadeOutHeader) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    // The layer is composited with this alpha on restore, and
                                    // alpha falls as the next header rises. With paddingTop 0, a
                                    // next header 100px tall and its top at 40, alpha is
                                    // 40/100*255 = 102.
                                    c.saveLayerAlpha(
                                        RectF(
                                            0.0f,
                                            0.0f,
                                            c.width.toFloat(),
                                            c.height.toFloat()
                                        ),
                                        ((nextHeader.top - top).toFloat() / nextHeader.height * 255).toInt()
                                    )
                                } else {
                                    @Suppress("DEPRECATION")
                                    c.saveLayerAlpha(
                                        0.0f,
                                        0.0f,
                                        c.width.toFloat(),
                                        c.height.toFloat(),
                                        ((nextHeader.top - top).toFloat() / nextHeader.height * 255).toInt(),
                                        Canvas.ALL_SAVE_FLAG
                                    )
                                }
                            } else {
                                // Without fading, clipping to the band from paddingTop to
                                // paddingTop plus the header height keeps the shifted header out
                                // of the top padding.
                                c.clipRect(0, top, c.width, top + headerView.height)
                            }
                            // Shifts the header so its bottom meets the next header's top: a 60px
                            // header with the next top at 40 is drawn at -20.
                            c.translate(0.0f, (nextHeader.top - headerView.height).toFloat())
                            headerView.draw(c)
                            // Fading pushed a second state with saveLayerAlpha, so two restores
                            // are needed to rebalance the canvas.
                            if (shouldFadeOutHeader) {
                                c.restore()
                            }
                            c.restore()
                            return
                        } else {
                            // Here the straddling child is an ordinary item, so the header is
                            // drawn fixed at the top padding.
                            var top = parent.paddingTop
                            c.save()
                            c.translate(0.0f, top.toFloat())
                            headerView.draw(c)
                            c.restore()
                            return
                        }
                    }
                }
            }
        }
    }
}
