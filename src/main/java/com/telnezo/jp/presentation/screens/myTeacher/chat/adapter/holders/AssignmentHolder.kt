/*
 * Fills a recycled chat row for one assignment and picks one of four layouts from its grading
 * state. It also wires whichever button is visible to a callback. bind first runs the
 * tutor-message binding from BaseTutorSiteMessage and the shared datetime logic of
 * ChatElementHolder, then sets the title, icon, texts and buttons. Assignment times are in seconds
 * and are turned into milliseconds before formatting.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseTutorSiteMessage
import com.telnezo.jp.services.myTeacher.models.Assignment
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.utils.expansions.setHTML
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.MtAssignmentBinding

class AssignmentHolder(
    private val binder: MtAssignmentBinding,
    private val timeUtil: TimeUtil
) : ChatElementHolder(binder.root, timeUtil), BaseTutorSiteMessage {

    private val context: Context = binder.root.context

    /**
     * ChatElementHolder reads datetimeView, and the two tutor views below serve
     * BaseTutorSiteMessage; each getter returns the matching view from the binding.
     */
    override val datetimeView: TextView get() = binder.datetime

    override val tutorAvatarView: ImageView get() = binder.tutorAvatar

    override val tutorNameView: TextView get() = binder.tutorName

    /**
     * With onButtonClicked left null, the buttons still show, but a click does nothing.
     */
    fun bind(
        assignment: Assignment,
        prevElement: ChatElement?,
        onButtonClicked: ((Assignment, Boolean) -> Unit)? = null
    ) {
        bindTutorSiteMessage(assignment, prevElement)
        bindChatElement(assignment, prevElement)

        binder.titleText.text = assignment.name
        // Branches are checked in order, so a graded flag wins over awaiting grading, which wins
        // over lapsed, and an assignment with none of the three is shown as not started. Every
        // branch sets the visibility of all five views it toggles, because a recycled holder
        // otherwise keeps the visibility from its previous item.
        when {
            assignment.isGradeAssigned -> {
                binder.statusIcon.setImageResource(R.drawable.check)
                binder.secondaryButton.visibility = View.GONE
                binder.statusText.visibility = View.GONE
                binder.completedText.visibility = View.VISIBLE
                binder.secondLine.visibility = View.VISIBLE
                binder.primaryButton.visibility = View.VISIBLE

                val datetime = timeUtil.getDateText(assignment.dateCompleted * 1000L)
                binder.completedText.text = context.getString(R.string.completed_at_datetime, datetime)
                // With statusPoints 8 and allPoints 10 this shows 8 OUT OF 10 POINTS, with both
                // numbers in bold.
                binder.secondLine.setHTML("<b>${assignment.statusPoints}</b> OUT OF <b>${assignment.allPoints}</b> POINTS")
                binder.primaryButton.setOnClickListener {
                    // Graded and awaiting assignments report clicks from the primary button with
                    // false, while the lapsed and not-started branches use the secondary button
                    // and pass true.
                    onButtonClicked?.invoke(assignment, false)
                }
            }
            assignment.isAwaitingGrading -> {
                binder.statusIcon.setImageResource(R.drawable.check)
                binder.secondaryButton.visibility = View.GONE
                binder.secondLine.visibility = View.GONE
                binder.completedText.visibility = View.VISIBLE
                binder.statusText.visibility = View.VISIBLE
                binder.primaryButton.visibility = View.VISIBLE

                val datetime = timeUtil.getDateText(assignment.dateCompleted * 1000L)
                binder.completedText.text = context.getString(R.string.completed_at_datetime, datetime)
                binder.statusText.text = context.getString(R.string.submitted_for_grading)
                binder.primaryButton.setOnClickListener {
                    onButtonClicked?.invoke(assignment, false)
                }
            }
            assignment.isHasLapsed -> {
                binder.statusIcon.setImageResource(R.drawable.missed_24px)
                binder.primaryButton.visibility = View.GONE
                binder.statusText.visibility = View.GONE
                binder.completedText.visibility = View.VISIBLE
                binder.secondLine.visibility = View.VISIBLE
                binder.secondaryButton.visibility = View.VISIBLE

                binder.completedText.text = context.getString(R.string.missed)
                // Under two days the age is shown in hours, under 31 days in days, and beyond that
                // in whole 30-day months, so 45 days gives 1 and 61 gives 2.
                val lapsedTime = assignment.dateFinished * 1000L
                val days = timeUtil.howMuchDaysAgo(lapsedTime)
                when {
                    days < 2 -> {
                        val hours = timeUtil.howMuchHoursAgo(lapsedTime)
                        binder.secondLine.text = context.getString(R.string.mt_lapsed_hours_ago, hours.toString())
                    }
                    days < 31 -> {
                        binder.secondLine.text = context.getString(R.string.mt_lapsed_days_ago, days.toString())
                    }
                    else -> {
                        val months = days / 30
                        binder.secondLine.text = context.getString(R.string.mt_lapsed_months_ago, months.toString())
                    }
                }

                binder.secondaryButton.setOnClickListener {
                    onButtonClicked?.invoke(assignment, true)
                }
            }
            else -> {
                binder.statusIcon.setImageResource(R.drawable.open)
                binder.primaryButton.visibility = View.GONE
                binder.completedText.visibility = View.GONE
                binder.secondLine.visibility = View.GONE
                binder.statusText.visibility = View.VISIBLE
                binder.secondaryButton.visibility = View.VISIBLE

                binder.statusText.text = context.getString(R.string.mt_assignment_hasnt_started)
                binder.secondaryButton.setOnClickListener {
                    onButtonClicked?.invoke(assignment, true)
                }
            }
        }
    }
}
