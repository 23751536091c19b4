/*
 * Base view holder for one library list row. bind fills the title, level badge, icon, info line
 * and optional progress bar through abstract provide accessors that each subclass maps to its own
 * layout views, then wires a row click. The click passes pathId, title, level, type and
 * layoutType, in that order, to the callback given at construction. Subclasses choose the icon per
 * type and may extend bind or getInfoText.
 */
package com.telnezo.jp.presentation.screens.browse.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.common_views.progress.ThinProgressBar
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.services.media.audioservice.MediaRepository
import com.telnezo.jp.utils.expansions.color
import com.obvefen.obvefen101.R
import kotlin.math.roundToInt

@StabilityInferred(parameters = 8)
abstract class LibraryBaseHolder(
    root: View,
    private val callback: (Int, String, String, String, String) -> Unit,
): RecyclerView.ViewHolder(root) {

    val context: Context = root.context

    open fun bind(item: LibraryItem) {
        provideTitleView().text = item.title
        showLevel(item.level)
        showIcon(item.type, item.pathId)
        provideInfoView().text = getInfoText(item)

        showProgressBar(item)
        provideRootView().setOnClickListener {
            callback.invoke(
                item.pathId,
                item.title,
                item.level,
                item.type,
                item.layoutType
            )
        }
    }

    private fun showProgressBar(item: LibraryItem) {
        // A subclass may return null to skip the bar. Progress counts lessons and assignments
        // together, e.g. 3 lessons plus 1 assignment done out of 10 plus 2 gives 4 of 12, and the
        // bar is hidden while nothing is done.
        provideProgressBar()?.let { progress ->
            progress.setProgress(item.completed + item.completedAssignmentsNum, item.lessonNum + item.assignmentsNum)
            progress.visibility = if (item.completed + item.completedAssignmentsNum > 0) View.VISIBLE else View.GONE
        }
    }

    private fun showIcon(type: String, pathId: Int) {
        val icon = provideIconView()
        icon.setImageResource(getIcon(type))

        // The icon is tinted with icon_active when the item's pathId matches
        // MediaRepository.current, and with icon_black_active otherwise, including when nothing is
        // current.
        val current = MediaRepository.current
        if (current != null && current.pathId == pathId)
            icon.setColorFilter(color(context, R.color.icon_active))
        else
            icon.setColorFilter(color(context, R.color.icon_black_active))
    }

    @DrawableRes
    abstract fun getIcon(type: String): Int

    private fun showLevel(level: String) {
        showLevel(provideLevelView(), level)
    }

    abstract fun provideTitleView(): TextView

    abstract fun provideLevelView(): TextView

    abstract fun provideInfoView(): TextView

    abstract fun provideIconView(): ImageView

    abstract fun provideRootView(): View

    open fun getInfoText(item: LibraryItem): String {
        // Builds a line such as "Audio • 1 Lesson • 2 Assignments • 33% Complete": an s is added
        // whenever a count is not 1, and the assignments part appears only when there are any.
        var info = ""
        info += "${item.type} \u2022 "
        info += "${item.lessonNum} Lesson"
        if (item.lessonNum != 1) info += "s"

        if (item.assignmentsNum > 0) {
            info += " \u2022 ${item.assignmentsNum} Assignment"
            if (item.assignmentsNum != 1) info += "s"
        }

        // The percentage appears only when completed lessons exceed zero, yet it also counts
        // completed assignments, e.g. (3 + 1) / (10 + 2) × 100 = 33.3, rounded to 33. The
        // positive-total check keeps the division off zero.
        if (item.completed > 0) {
            var percentageCompleted = 0
            if (item.lessonNum + item.assignmentsNum > 0) {
                percentageCompleted = ((item.completed + item.completedAssignmentsNum) * 1f / (item.lessonNum + item.assignmentsNum) * 100).roundToInt()
            }
            info += " \u2022 $percentageCompleted% Complete"
        }

        return info
    }

    abstract fun provideProgressBar(): ThinProgressBar?
}
