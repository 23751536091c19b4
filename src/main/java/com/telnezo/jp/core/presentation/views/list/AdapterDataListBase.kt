/*
 * Keeps items in an ArrayList and notifies an optional RecyclerView adapter after each change.
 * When a DiffCallbackFactory is set, setItems, putInTheBeginning and deleteItems compute a
 * DiffUtil result from the old and new lists, replace the contents, then dispatch granular
 * updates. Without a factory they fall back to plain notifications. Single-item, append, move and
 * clear operations send direct notifications.
 */
package com.telnezo.jp.core.presentation.views.list

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.core.presentation.views.diff.DiffCallbackFactory

open class AdapterDataListBase<M> : AdapterDataList<M> {

	var adapter: RecyclerView.Adapter<*>? = null

	var diff: DiffCallbackFactory<M>? = null

	final override val items: ArrayList<M> = arrayListOf()

	override fun setupAdapter(adapter: RecyclerView.Adapter<*>) {
		this.adapter = adapter
	}

	override fun setupDiffCallbackFactory(diff: DiffCallbackFactory<M>) {
		this.diff = diff
	}

	override fun setItems(items: List<M>) {
		val diff = diff
		if (diff != null) {
			// The diff is computed before items changes, because the factory receives this.items
			// itself rather than a copy.
			val diffResult = DiffUtil
				.calculateDiff(diff.build(this.items, items))
			this.items.clear()
			this.items.addAll(items)

			diffResult
				.dispatchUpdatesTo(AdapterListUpdateCallback(adapter!!))

		} else {
			this.items.clear()
			this.items.addAll(items)
			adapter?.notifyDataSetChanged()
		}
	}

	override fun getLastItem(): M {
		return items.last()
	}

	override fun putInTheBeginning(items: List<M>) {
		val diff = diff
		if (diff != null) {
			// The new list is the prepended items followed by the current ones, e.g. [c] onto [a,
			// b] gives [c, a, b].
			val diffResult = DiffUtil
				.calculateDiff(diff.build(this.items, items + this.items))
			this.items.addAll(0, items)

			diffResult
				.dispatchUpdatesTo(AdapterListUpdateCallback(adapter!!))

		} else {
			this.items.addAll(0, items)
			adapter?.notifyItemRangeInserted(0, items.size)
		}
	}

	override fun addItem(newItem: M) {
		items.add(newItem)
		adapter?.notifyItemInserted(items.size - 1)
	}

	override fun addItem(position: Int, newItem: M) {
		items.add(position, newItem)
		adapter?.notifyItemInserted(position)
	}

	override fun addItems(newItems: List<M>) {
		// The start index is taken before appending, so adding 2 items to a list of 5 reports
		// insertions at positions 5 and 6.
		val index = items.size
		items.addAll(newItems)
		adapter?.notifyItemRangeInserted(index, newItems.size)
	}

	override fun count(): Int {
		return items.size
	}

	override operator fun get(index: Int) = items[index]

	override fun updateItem(item: M) {
		val index = items.indexOf(item)
		adapter?.notifyItemChanged(index)
	}

	override fun deleteItem(deletedItem: M) {
		val index = items.indexOf(deletedItem)
		// indexOf gives -1 when the item is absent, so this range check turns that case into a
		// no-op.
		if (index in 0 until items.size) {
			items.removeAt(index)
			adapter?.notifyItemRemoved(index)
		}
	}

	override fun deleteItem(position: Int) {
		if (position in 0 until items.size) {
			items.removeAt(position)
			adapter?.notifyItemRemoved(position)
		}
	}

	override fun deleteItems(deletedItems: List<M>) {
		val diff = diff
		if (diff != null) {
			// The copy is filtered so the diff can compare the untouched items with the result;
			// removeAll drops every element equal to one in deletedItems.
			val newList = ArrayList(items)
			newList.removeAll(deletedItems)
			val diffResult = DiffUtil
				.calculateDiff(diff.build(items, newList))
			items.clear()
			items.addAll(newList)

			diffResult
				.dispatchUpdatesTo(AdapterListUpdateCallback(adapter!!))

		} else {
			items.removeAll(deletedItems)
			adapter?.notifyDataSetChanged()
		}
	}

	override fun move(from: Int, to: Int) {
		val item = items[from]
		items.removeAt(from)
		items.add(to, item)
		adapter?.notifyItemMoved(from, to)
	}

	override fun clearItems() {
		// The size is captured before clearing so the removed range covers the old count.
		val oldSize = items.size
		items.clear()
		adapter?.notifyItemRangeRemoved(0, oldSize)
	}
}
