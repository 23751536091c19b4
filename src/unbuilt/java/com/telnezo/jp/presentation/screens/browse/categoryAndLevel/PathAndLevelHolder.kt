/*
 * Binds one row that is either a level header or a lesson item, using a shared ConstraintLayout.
 * Because holders are recycled between both kinds, every bind sets the visibility of each view it
 * touches and replaces the click listener. For lesson items it shows progress only when some
 * lessons are complete. It then rewires the text's end constraint to the progress bar or to the
 * arrow icon to match.
 */
package com.telnezo.jp.presentation.screens.browse.categoryAndLevel

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.v7.widget.RecyclerView
import android.view.View
import com.telnezo.jp.domain.models.library.PathwaysListItem
import com.telnezo.jp.services.fonts.FontsManagerImpl
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.ListItemBinding

class PathAndLevelHolder(
    private val binder: ListItemBinding,
    private val fontsManager: FontsManagerImpl,
    private val context: Context
) : RecyclerView.ViewHolder(binder.root) {

    /**
     * A pixel dimension as a Float, truncated with toInt when it is used as a constraint margin.
     */
    private val margin = context.resources.getDimension(R.dimen.default_vertical_padding)

    fun bind(
        item: PathwaysListItem,
        callback: (id: Int, title: String, level: String, type: String) -> Unit,
        isLastInLevel: Boolean
    ) {
        binder.listItemText.text = item.title
        binder.listItemText.typeface = fontsManager.regularTypeface

        if (item.isHeader) {
            binder.listItemTitleText.visibility = View.VISIBLE
            binder.listItemTitleText.text = item.level
            binder.listItemTitleText.typeface = fontsManager.thinTypeface
            binder.lessonProgressbar.visibility = View.GONE
            binder.listItemText.visibility = View.GONE
            binder.percentOfCompletedText.visibility = View.GONE
            binder.upgradeIcon.visibility = View.GONE
            binder.divider.visibility = View.GONE
            // An empty listener replaces one left from an earlier lesson binding, so tapping a
            // header does nothing.
            binder.root.setOnClickListener {}
        } else {
            // No divider under the last item of a level, where the next row is a header or the
            // list ends.
            if (!isLastInLevel) {
                binder.divider.visibility = View.VISIBLE
            } else {
                binder.divider.visibility = View.GONE
            }
            binder.listItemTitleText.visibility = View.GONE
            binder.listItemText.visibility = View.VISIBLE
            binder.upgradeIcon.visibility = View.VISIBLE
            // Cloned on each use so the current child visibilities are captured
            val createSet = { ConstraintSet().apply { clone(binder.root as ConstraintLayout) } }
            // Ends the text at the progress bar's start when progress is shown.
            val applyConstraints = {
                val set = createSet()
                set.connect(
                    binder.listItemText.id,
                    ConstraintSet.END,
                    binder.lessonProgressbar.id,
                    ConstraintSet.START,
                    margin.toInt()
                )
                set.applyTo(binder.root as ConstraintLayout)
            }
            // Ends the text at the arrow icon's start when the progress bar is gone.
            val applyConstraintsWithoutProgress = {
                val set = createSet()
                set.connect(
                    binder.listItemText.id,
                    ConstraintSet.END,
                    binder.upgradeIcon.id,
                    ConstraintSet.START,
                    margin.toInt()
                )
                set.applyTo(binder.root as ConstraintLayout)
            }
            // Visibilities are set before the constraint lambdas run, so the cloned set records
            // them. For example, completed 3 of lessonNum 10 shows the bar at 3/10 and passes "3"
            // and "10" to the percentage_complete string.
            if (item.completed > 0) {
                binder.lessonProgressbar.visibility = View.VISIBLE
                binder.percentOfCompletedText.visibility = View.VISIBLE
                binder.percentOfCompletedText.text =
                    context.resources.getString(
                        R.string.percentage_complete,
                        item.completed.toString(),
                        item.lessonNum.toString()
                    )
                binder.percentOfCompletedText.typeface = fontsManager.italicTypeface

                binder.lessonProgressbar.max = item.lessonNum
                binder.lessonProgressbar.progress = item.completed
                applyConstraints()
            } else {
                binder.lessonProgressbar.visibility = View.GONE
                binder.percentOfCompletedText.visibility = View.GONE
                applyConstraintsWithoutProgress()
            }
            // The completed drawable is chosen when completed equals lessonNum, as in 10 of 10;
            // this runs even when the bar is hidden.
            binder.lessonProgressbar.progressDrawable = if (item.completed == item.lessonNum) {
                context.resources.getDrawable(R.drawable.circular_progress_completed)
            } else {
                context.resources.getDrawable(R.drawable.circular_progress)
            }

            // Set on every bind, so the row always shows the black arrow and black text whatever
            // it displayed before.
            binder.upgradeIcon.setImageResource(R.drawable.ic_arrow_black_24dp)
            binder.listItemText.setTextColor(context.resources.getColor(android.R.color.black))

            // On tap, passes the item's pathId, title, level and type to the callback supplied by
            // the adapter.
            binder.root.setOnClickListener {
                callback.invoke(item.pathId, item.title, item.level, item.type)
            }
        }
    }
}
