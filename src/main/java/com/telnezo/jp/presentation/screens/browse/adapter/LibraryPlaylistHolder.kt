/*
 * Playlist-style library row that reuses the base binding for title, level badge, info line,
 * progress bar and click, then adds a cover placeholder and a description from
 * LibraryPlaylistItemBinding.
 */
package com.telnezo.jp.presentation.screens.browse.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.telnezo.jp.common_views.progress.ThinProgressBar
import com.telnezo.jp.domain.models.library.LibraryItem
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.LibraryPlaylistItemBinding

@StabilityInferred(parameters = 8)
class LibraryPlaylistHolder(
    private val binder: LibraryPlaylistItemBinding,
    callback: (Int, String, String, String, String) -> Unit,
) : LibraryBaseHolder(binder.root, callback) {

    override fun bind(item: LibraryItem) {
        super.bind(item)
        // super.bind runs first so the shared fields are set before the placeholder gets the image
        // URL and level; the description view is hidden when its text is empty.
        binder.placeholder.setData(item.imageUrl, item.level)

        binder.description.isVisible = item.description.isNotEmpty()
        binder.description.text = item.description
    }

    override fun provideTitleView(): TextView =
        binder.title

    override fun provideLevelView(): TextView =
        binder.level

    override fun provideInfoView(): TextView =
        binder.info

    override fun provideIconView(): ImageView =
        binder.icon

    override fun provideRootView(): View =
        binder.root

    /**
     * Every playlist row gets the lesson icon, whatever its type.
     */
    override fun getIcon(type: String): Int =
        R.drawable.ic_lesson

    override fun provideProgressBar(): ThinProgressBar =
        binder.lessonProgressbar
}
