/*
 * Binds one assignment row in the pathway list. The icon and title depend on whether the
 * assignment is hand-graded, and the row turns grey with a right icon when the assignment cannot
 * be opened. The score shows once the assignment is finished, and a tap reports the row's views to
 * the caller. Every visual property is set on each branch because recycled holders keep whatever
 * the previous row left behind.
 */
package com.telnezo.jp.presentation.screens.pathway

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.assignments.R
import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.discardDecimalZeroIfNeed
import com.telnezo.jp.utils.expansions.getColorById
import com.telnezo.jp.utils.expansions.setColor
import com.obvefen.obvefen101.databinding.AssignmentListItemBinding

class AssignmentViewHolder(private val binder: AssignmentListItemBinding) :
    RecyclerView.ViewHolder(binder.root) {

    private val context = binder.root.context

    @SuppressLint("SetTextI18n")
    fun bind(
        assignment: AssignmentShortInfo,
        isPremiumPlus: Boolean,
        callback: ((AssignmentShortInfo, View, View) -> Unit)?,
        showCheckboxes: Boolean
    ) {
        binder.run {

            descriptionView.text = assignment.title
            lessonCompleteIcon.visibility = if (assignment.completed) View.VISIBLE else View.GONE

            // Hand-graded assignments count as locked for users without premium plus, even when
            // the item itself is unlocked.
            val locked = assignment.isLocked || (assignment.handGraded && !isPremiumPlus)
            if (assignment.handGraded) {
                assignmentIcon.setImageResource(R.drawable.icn_assessment_written_answers)
                titleView.setText(R.string.handGradedAssignment)
            } else {
                assignmentIcon.setImageResource(R.drawable.icn_assessment_multiple_choice)
                titleView.setText(R.string.assignment)
            }

            if (locked) {
                rightIcon.visibility = View.VISIBLE
                val color = getColorById(context, android.R.color.darker_gray)
                titleView.setTextColor(color)
                assignmentIcon.drawable.setColor(color)
                descriptionView.setTextColor(color)
            } else {
                rightIcon.visibility = View.GONE
                val color = getColorById(context, com.telnezo.jp.R.color.primary_text_color)
                titleView.setTextColor(color)
                assignmentIcon.drawable.setColor(color)

                descriptionView.setTextColor(color(context, R.color.primary_text_color_opaque_54))
            }

            status.visibility = if (assignment.isGrading) View.VISIBLE else View.GONE
            // The score appears only for an unlocked, completed assignment that is not being
            // graded. For example, a completed assignment still in grading shows the status view
            // instead of the score.
            result.visibility =
                if (locked || !assignment.completed || assignment.isGrading) View.GONE else View.VISIBLE

            // The text is filled in even when the view is hidden. Both numbers pass through
            // discardDecimalZeroIfNeed and are joined as points/maxPoints.
            result.text =
                "${assignment.points.discardDecimalZeroIfNeed()}/${assignment.maxPoints.discardDecimalZeroIfNeed()}"

            root.setOnClickListener {
                // Taps are ignored while selection checkboxes are shown. Otherwise the callback
                // receives the item along with the progress bar and assignment icon views.
                if (showCheckboxes) return@setOnClickListener
                callback?.invoke(assignment, progressBar, assignmentIcon)
            }
        }
    }
}
