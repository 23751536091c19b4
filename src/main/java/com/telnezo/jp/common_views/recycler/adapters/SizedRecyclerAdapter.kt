/*
 * Adapter base that forces every bound item view to the width and height held here; the default -1
 * equals MATCH_PARENT.
 */
package com.telnezo.jp.common_views.recycler.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SizedRecyclerAdapter<H : RecyclerView.ViewHolder>(_width: Int = -1, _height: Int = -1) : RecyclerView.Adapter<H>() {

    var width: Int = _width
    var height: Int = _height

    /**
     * Subclasses must call super to get the sizing, and the item view must already have layout
     * params.
     */
    override fun onBindViewHolder(holder: H, position: Int) {
        val view = holder.itemView
        if (view.width != width || view.height != height) {
            val lp = view.layoutParams as ViewGroup.LayoutParams
            lp.width = width
            lp.height = height
            view.layoutParams = lp
        }
    }

    /**
     * notifyDataSetChanged rebinds every item so each one picks up the new size.
     */
    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        notifyDataSetChanged()
    }

}
