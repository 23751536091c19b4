/*
 * Checks when ChatElementHolder shows its datetime view for a chat row, given the previous row's
 * time. A first row gets the full date-time text. A row on a later day gets the full date-time
 * text. A row later on the same day, as asserted here 2 h 15 min after the last, gets hours and
 * minutes. A row 30 minutes after, or one timed before, hides the view. The holder is built once
 * with its datetimeView swapped for a shared TextView, so each bind's result is read off that one
 * view.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.ChatElementHolder
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.utils.time.TimeUtilImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Which chat rows show a timestamp, and which form it takes. */
@RunWith(RobolectricTestRunner::class)
class ChatTimestampTest {

    private val timeUtil = TimeUtilImpl()
    private val datetime = TextView(RuntimeEnvironment.getApplication())
    /**
     * Overriding datetimeView routes everything bindChatElement writes into the test's own
     * TextView.
     */
    private val holder = object : ChatElementHolder(View(RuntimeEnvironment.getApplication()), timeUtil) {
        override val datetimeView: TextView = datetime
    }

    private class Row(override val time: Long) : ChatElement {
        override val fullName = "Tutor"
        override val isFromSite = false
        override val isFromTutor = true
        override val isFromUser = false
    }

    /** Seconds since the epoch, as the chat rows carry them. */
    private fun at(day: Int, hour: Int, minute: Int): Long = Calendar.getInstance().run {
        // clear() drops the current time's seconds and milliseconds, so each instant lands exactly
        // on the given minute.
        clear()
        set(2024, Calendar.MARCH, day, hour, minute)
        // Millis over 1000 gives the seconds the rows carry; the assertions multiply by 1000 again
        // when asking TimeUtilImpl for the expected text.
        timeInMillis / 1000
    }

    private fun bind(time: Long, previous: Long?): Pair<Int, CharSequence> {
        // Clearing the text first stops a previous bind's text from passing for this one's.
        datetime.text = ""
        holder.bindChatElement(Row(time), previous?.let { Row(it) })
        return datetime.visibility to datetime.text
    }

    @Test
    fun rowsShowTheirTimeOnlyAfterAnHourOrOnANewDay() {
        val first = at(4, 10, 0)
        assertEquals(View.VISIBLE to timeUtil.getDatetimeText(first * 1000), bind(first, null))
        assertEquals(View.GONE, bind(at(4, 10, 30), first).first)
        // At 9:00 the row is earlier than its 10:00 predecessor, and it is hidden too.
        assertEquals(View.GONE, bind(at(4, 9, 0), first).first)
        val later = at(4, 12, 15)
        assertEquals(View.VISIBLE to timeUtil.getHoursMinutesTimeText(later * 1000), bind(later, first))
        val nextDay = at(5, 11, 0)
        assertEquals(View.VISIBLE to timeUtil.getDatetimeText(nextDay * 1000), bind(nextDay, first))
    }
}
