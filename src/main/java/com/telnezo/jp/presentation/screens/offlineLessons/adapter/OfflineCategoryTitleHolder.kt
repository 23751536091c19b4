/*
 * Binds a heading row whose text is the path's level rather than its title, in the same font used
 * for category titles.
 */
package com.telnezo.jp.presentation.screens.offlineLessons.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.domain.models.library.path.OfflinePath
import com.obvefen.obvefen101.databinding.ListTitleItemBinding

class OfflineCategoryTitleHolder(
    private val binder: ListTitleItemBinding,
    private val fontsManager: FontsManagerImpl
) : RecyclerView.ViewHolder(binder.root) {

    fun bind(item: OfflinePath) {
        binder.title.text = item.level
        binder.title.typeface = fontsManager.museoSans500
    }

}
