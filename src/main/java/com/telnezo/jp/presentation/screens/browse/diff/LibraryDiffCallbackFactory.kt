/*
 * Lets generic list code obtain a library diff callback. build only wraps the old and new lists in
 * a LibraryDiffCallback, and the comparison happens later when DiffUtil runs it.
 */
package com.telnezo.jp.presentation.screens.browse.diff

import androidx.recyclerview.widget.DiffUtil
import com.telnezo.jp.core.presentation.views.diff.DiffCallbackFactory
import com.telnezo.jp.domain.models.library.LibraryItem

class LibraryDiffCallbackFactory : DiffCallbackFactory<LibraryItem> {
    override fun build(oldData: List<LibraryItem>, newData: List<LibraryItem>): DiffUtil.Callback {
        return LibraryDiffCallback(oldData, newData)
    }
}
