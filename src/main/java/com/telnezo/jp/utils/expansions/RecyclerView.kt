/*
 * Reports whether the content extends past the view's width or height.
 */
package com.telnezo.jp.utils.expansions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isRecyclerScrollable(): Boolean {
    return computeHorizontalScrollRange() > width ||
            computeVerticalScrollRange() > height
}
