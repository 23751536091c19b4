/*
 * Series-style library row that maps the base holder's view accessors onto LibraryItemBinding and
 * chooses an icon by content type. The file also holds the shared level-badge helpers: showLevel,
 * which the base holder calls for every row, sets a badge's text and colors, taking the colors
 * from getLevelBadgeColor.
 */
package com.telnezo.jp.presentation.screens.browse.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import com.telnezo.jp.common_views.progress.ThinProgressBar
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.LibraryItemBinding
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.setColor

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
        // Matching is exact and case-sensitive: "Audio" and "Video" get their own icons, and any
        // other type falls back to the lesson icon.
        return when (type) {
            "Audio" -> R.drawable.ic_audio
            "Video" -> R.drawable.ic_video
            else -> R.drawable.ic_lesson
        }
    }

    override fun provideProgressBar(): ThinProgressBar =
        binder.lessonProgressbar
}

/**
 * Shows the raw level string and colors the badge from getLevelBadgeColor. The existing background
 * must accept the setColor extension; it is mutated so that each badge keeps its own color.
 */
fun showLevel(view: TextView, level: String) = with(view) {
    text = level
    val badgeColors = context.getLevelBadgeColor(level)
    background.mutate().setColor(badgeColors.first)
    setTextColor(badgeColors.second)
}

/**
 * Returns the background color first and the text color second. Absolute Beginner and Bonus get
 * black text and the other levels get white. An unknown level, empty included, falls back to the
 * Absolute Beginner colors.
 */
fun Context.getLevelBadgeColor(level: String): Pair<Int, Int> {
    // Opaque black and white as ARGB ints; toInt keeps the bit pattern, so 0xFFFFFFFF becomes -1.
    @ColorInt val black = 0xFF000000.toInt()
    @ColorInt val white = 0xFFFFFFFF.toInt()
    val default = color(R.color.absolute_beginner_bage) to black
    return when (level) {
        "Absolute Beginner" -> color(R.color.absolute_beginner_bage) to black
        "Beginner" -> color(R.color.beginner_bage) to white
        "Intermediate" -> color(R.color.intermediate_bage) to white
        "Upper Intermediate" -> color(R.color.upper_intermediate_bage) to white
        "Advanced" -> color(R.color.advanced_bage) to white
        "Bonus" -> color(R.color.bonus_bage) to black
        else -> default
    }
}
