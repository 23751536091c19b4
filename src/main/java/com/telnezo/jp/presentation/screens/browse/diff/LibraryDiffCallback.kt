/*
 * Tells DiffUtil how to compare two snapshots of library items, using plain equality for both the
 * identity check and the content check.
 */
package com.telnezo.jp.presentation.screens.browse.diff

import androidx.recyclerview.widget.DiffUtil
import com.telnezo.jp.domain.models.library.LibraryItem

class LibraryDiffCallback(private val oldList: List<LibraryItem>, private val newList: List<LibraryItem>) : DiffUtil.Callback() {
    /**
     * Identity is full equality, so an item whose fields change is seen as a removal plus an
     * insertion. areContentsTheSame is only reached for items that are already equal.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
