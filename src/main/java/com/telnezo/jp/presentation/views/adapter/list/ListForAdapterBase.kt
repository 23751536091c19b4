/*
 * Keeps items in one ArrayList and, after each change, calls the matching notify method on the
 * attached adapter. Until setAdapter is called, changes only touch the list and no notification is
 * sent.
 */
package com.telnezo.jp.presentation.views.adapter.list

import android.support.v7.widget.RecyclerView

open class ListForAdapterBase<M, VH : RecyclerView.ViewHolder> : ListForAdapter<M, VH> {

    private val items: ArrayList<M> = ArrayList()
    private var adapter: RecyclerView.Adapter<VH>? = null

    /**
     * Returns the live backing list, so edits made through it reach the adapter without any
     * notification.
     */
    override fun getItems(): MutableList<M> {
        return items
    }

    override fun notifyItemChanged(item: M) {
        // Position comes from equals, so the first equal item is the one reported.
        val positionByItem = items.indexOf(item)
        adapter?.notifyItemChanged(positionByItem)
    }

    override fun getLastItem(): M {
        return items.last()
    }

    override fun addItems(newItems: List<M>) {
        val oldItemsCount = this.items.size
        this.items.addAll(newItems)
        // Insertion starts at the old size: with 3 items and 2 new ones, positions 3 and 4 are
        // reported.
        adapter?.notifyItemRangeInserted(oldItemsCount, newItems.size)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<VH>) {
        this.adapter = adapter
    }

    override fun removeItemAt(position: Int) {
        items.removeAt(position)
        adapter?.notifyItemRemoved(position)
    }

    override fun moveItem(fromPosition: Int, toPosition: Int) {
        val item = items[fromPosition]

        items.removeAt(fromPosition)
        // After the removal, toPosition indexes the shorter list, so moving 0 to 2 in [a, b, c]
        // gives [b, c, a].
        items.add(toPosition, item)

        adapter?.notifyItemMoved(fromPosition, toPosition)
    }

    override fun setItems(items: List<M>) {
        this.items.clear()
        this.items.addAll(items)
        adapter?.notifyDataSetChanged()
    }

    fun removeItem(item: M) {
        val position = items.indexOf(item)
        items.removeAt(position)
        adapter?.notifyItemRemoved(position)
    }
}
