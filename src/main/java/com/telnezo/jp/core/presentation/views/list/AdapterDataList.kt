/*
 * Contract for a list that backs a RecyclerView adapter. Mutations change the stored items and
 * notify the adapter given to setupAdapter. Bulk replacements may use DiffUtil when a factory is
 * supplied through setupDiffCallbackFactory.
 */
package com.telnezo.jp.core.presentation.views.list

import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.core.presentation.views.diff.DiffCallbackFactory

interface AdapterDataList<M> {

	fun setItems(items: List<M>)

	fun putInTheBeginning(items: List<M>)

	fun addItem(newItem: M)

	fun addItem(position: Int, newItem: M)

	fun count(): Int

	operator fun get(index: Int): M

	fun updateItem(item: M)

	fun deleteItem(deletedItem: M)

	fun deleteItem(position: Int)

	fun deleteItems(deletedItems: List<M>)

	fun setupAdapter(adapter: RecyclerView.Adapter<*>)

	fun setupDiffCallbackFactory(diff: DiffCallbackFactory<M>)

	fun move(from: Int, to: Int)

	fun addItems(newItems: List<M>)

	fun clearItems()

	fun getLastItem(): M?

	val items: List<M>

}
