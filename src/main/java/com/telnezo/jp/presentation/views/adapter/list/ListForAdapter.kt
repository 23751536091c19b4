/*
 * Declares a list of items of type M that reports each change made through it to an attached
 * RecyclerView adapter.
 */
package com.telnezo.jp.presentation.views.adapter.list

import android.support.v7.widget.RecyclerView

interface ListForAdapter<M, VH : RecyclerView.ViewHolder> {

    fun getItems(): MutableList<M>
    fun notifyItemChanged(item: M)
    fun addItems(newItems: List<M>)
    fun getLastItem(): M
    fun setAdapter(adapter: RecyclerView.Adapter<VH>)
    fun removeItemAt(position: Int)
    fun moveItem(fromPosition: Int, toPosition: Int)
    fun setItems(items: List<M>)
}
