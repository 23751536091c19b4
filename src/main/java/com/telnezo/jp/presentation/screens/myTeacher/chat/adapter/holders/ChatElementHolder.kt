/*
 * Base holder for chat rows that decides whether and how to show a row's timestamp by comparing it
 * with the previous row's time. This lets a run of close messages share one visible stamp.
 * Subclasses supply datetimeView and call bindChatElement from their own bind.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.utils.time.TimeUtil

abstract class ChatElementHolder(
    itemView: View,
    private val timeUtil: TimeUtil
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val IMAGE_RADIUS = 5
    }

    abstract val datetimeView: TextView

    private fun setDatetime(element: ChatElement, prevElement: ChatElement?) {
        // Element times are in seconds
        val differenceMillis = 1000L
        val currentElementTime = element.time * differenceMillis
        val datetime = timeUtil.getDatetimeText(currentElementTime)

        // With no previous row, the full date and time shows. Otherwise, rows less than an hour
        // apart hide it, a change of calendar day shows the full datetime, and a later time on the
        // same day shows only hours and minutes. For example, after 10:00 a row at 10:30 hides it,
        // 11:15 the same day shows just the time, and the next morning shows the full datetime.
        when (prevElement) {
            null -> {
                datetimeView.visibility = View.VISIBLE
                datetimeView.text = datetime
            }
            else -> {
                val prevElementTime = prevElement.time * differenceMillis
                val diff = currentElementTime - prevElementTime
                when {
                    diff < timeUtil.countOfMillisInHour() -> {
                        datetimeView.visibility = View.GONE
                    }
                    convertTime(prevElementTime) != convertTime(currentElementTime) -> {
                        datetimeView.visibility = View.VISIBLE
                        datetimeView.text = datetime
                    }
                    timeUtil.getHoursMinutesTimeText(prevElementTime) != timeUtil.getHoursMinutesTimeText(currentElementTime) -> {
                        datetimeView.visibility = View.VISIBLE
                        datetimeView.text = timeUtil.getHoursMinutesTimeText(currentElementTime)
                    }
                    else -> {
                        datetimeView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Formatted date text serves as the day key, so two times count as the same day when they give
     * the same date string.
     */
    private fun convertTime(time: Long) =
        timeUtil.getDateText(time)

    fun bindChatElement(element: ChatElement, prevElement: ChatElement?) {
        setDatetime(element, prevElement)
    }
}
