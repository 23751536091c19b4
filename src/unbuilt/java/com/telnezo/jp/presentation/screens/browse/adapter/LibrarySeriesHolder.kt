package com.telnezo.jp.presentation.screens.browse.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.telnezo.jp.common_views.progress.ThinProgressBar
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.LibraryItemBinding

@StabilityInferred(parameters = 8)
open class LibrarySeriesHolder(
    private val binder: LibraryItemBinding,
    callback: (Int, String, String, String, String) -> Unit,
): LibraryBaseHolder(binder.root, callback) {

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

    @DrawableRes
    override fun getIcon(type: String): Int {
        // Matching is exact and case-sensitive; any other type, empty included, gets the lesson
        // icon.
        return when (type) {
            "Audio" -> R.drawable.ic_audio
            "Video" -> R.drawable.ic_video
            else -> R.drawable.ic_lesson
        }
    }

    override fun provideProgressBar(): ThinProgressBar =
        binder.lessonProgressbar
}
