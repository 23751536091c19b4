/*
 * Tells DiffUtil how the old and new DownloadingLesson lists differ when the adapter replaces its
 * items. Rows are the same item when the lessons are equal under equals, and their contents match
 * only when downloadedBites is unchanged, so progress changes lead to a rebind. Positions outside
 * either list, and any exception while comparing, count as different.
 */
package com.telnezo.jp.presentation.screens.download

import androidx.recyclerview.widget.DiffUtil
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson

class DownloadingDiffCallback(
    private val oldList: List<DownloadingLesson>,
    private val newList: List<DownloadingLesson>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    private fun checkInRange(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Uses the size getters; with an old list of size 3, position 3 is out of range and the
        // result is false.
        val isOldInRange = oldItemPosition in 0..<oldListSize
        val isNewInRange = newItemPosition in 0..<newListSize
        return isOldInRange && isNewInRange
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (!checkInRange(oldItemPosition, newItemPosition)) return false
        return try {
            oldList[oldItemPosition] == newList[newItemPosition]
        } catch (e: Exception) {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (!checkInRange(oldItemPosition, newItemPosition)) return false
        return try {
            val oldLesson = oldList[oldItemPosition]
            val newLesson = newList[newItemPosition]
            // Only downloadedBites is compared, so changes to other fields alone are not reported
            // as content changes.
            val downloadProgressSame = oldLesson.downloadedBites == newLesson.downloadedBites
            downloadProgressSame
        } catch (e: Exception) {
            false
        }
    }

}
