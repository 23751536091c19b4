/*
 * Tells DiffUtil how two OfflinePath lists differ, by comparing items at matching positions with
 * equality.
 */
package com.telnezo.jp.presentation.screens.offlineLessons.adapter

import androidx.recyclerview.widget.DiffUtil
import com.telnezo.jp.domain.models.library.path.OfflinePath

class OfflineDiffCallback(
    private val oldList: List<OfflinePath>,
    private val newList: List<OfflinePath>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity and contents both use OfflinePath's equals. An item whose fields change
        // therefore counts as a different item, and DiffUtil records a remove plus an insert
        // rather than an in-place change.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
}
