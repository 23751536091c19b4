/*
 * Binds one pathway list row to its views, either as a level header or as a clickable lesson path.
 * bind() first picks a background, then shows or hides views for the row kind. For a lesson row it
 * moves the title's end anchor to either the progress bar or the upgrade icon by editing the
 * root's constraints, and it sends the item's fields to the callback on click.
 */
package com.telnezo.jp.presentation.screens.browse.adapter

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.domain.models.library.PathwaysListItem
import com.telnezo.jp.utils.expansions.color
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.LibraryItemBinding

class LibraryHolder(
    private val binder: LibraryItemBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binder.root) {

    private val margin = context.resources.getDimension(R.dimen.margin_space_v2)

    fun bind(
        item: PathwaysListItem,
        callback: (pathId: Int, title: String, level: String, type: String, layoutType: String) -> Unit,
        isLast: Boolean,
        isSelected: Boolean,
        isHighlighted: Boolean
    ) {
        // Branches are checked in order, so selection wins over highlighting and both win over the
        // header and non-header backgrounds; the last two branches cover every remaining item.
        when {
            isSelected -> binder.root.setBackgroundResource(R.drawable.bg_list_item_accent_100)
            isHighlighted -> binder.root.setBackgroundResource(R.drawable.bg_list_item_accent_shadowed)
            item.isHeader -> binder.root.setBackgroundColor(context.color(R.color.white_secondary))
            !item.isHeader -> binder.root.setBackgroundResource(R.drawable.bg_list_item_white_8dp_corners_selector)
        }
        binder.title.text = item.title

        if (item.isHeader) {
            binder.level.visibility = View.VISIBLE
            binder.level.text = item.level
            binder.lessonProgressbar.visibility = View.GONE
            binder.title.visibility = View.GONE
            binder.upgradeIcon.visibility = View.GONE
            binder.divider.visibility = View.GONE

            // An empty listener replaces any click handler left over from a recycled lesson row,
            // so tapping a header does nothing.
            binder.root.setOnClickListener { }
        } else {
            // The last row hides its divider; every other lesson row shows one.
            binder.divider.visibility = View.VISIBLE.takeIf { !isLast } ?: View.GONE

            binder.level.visibility = View.GONE
            binder.title.visibility = View.VISIBLE
            binder.upgradeIcon.visibility = View.VISIBLE
            binder.lessonProgressbar.visibility = View.VISIBLE

            // Each call clones the root's current constraints, so only the title's end anchor
            // changes and all other constraints are kept.
            fun getConstrainSet() = ConstraintSet().apply { clone(binder.root as ConstraintLayout) }

            // Title ends right before the progress bar
            fun applyProgressLayout() {
                getConstrainSet()
                    .apply { connect(binder.title.id, ConstraintSet.END, binder.lessonProgressbar.id, ConstraintSet.START, margin.toInt()) }
                    .applyTo(binder.root as ConstraintLayout)
            }

            // Title ends right before the upgrade icon
            fun applyUpgradeLayout() {
                getConstrainSet()
                    .apply { connect(binder.title.id, ConstraintSet.END, binder.upgradeIcon.id, ConstraintSet.START, margin.toInt()) }
                    .applyTo(binder.root as ConstraintLayout)
            }

            // For example, completed = 3 ends the title at the progress bar, while completed = 0
            // ends it at the upgrade icon.
            if (item.completed > 0) {
                applyProgressLayout()
            } else {
                applyUpgradeLayout()
            }

            binder.lessonProgressbar.setProgress(item.completed, item.lessonNum)
            binder.upgradeIcon.setImageResource(R.drawable.ic_warning_16dp)
            // The callback gets the item's path id, title, level, type and layout type in that
            // order.
            binder.root.setOnClickListener {
                callback(item.pathId, item.title, item.level, item.type, item.layoutType)
            }
        }
    }

}
