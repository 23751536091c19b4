/*
 * Renders one notification row in a RecyclerView and opens its message dialog when the row is
 * tapped. bind fills in the title, subtitle, fonts, read-state styling, avatar icon and a relative
 * time label, and then installs the click listener. Holders are reused, so every call rewrites
 * each view property and no earlier item's state remains. The constructor's context must be a
 * MyTeacherActivity, because the click handler casts it.
 */
package com.telnezo.jp.presentation.screens.myTeacher.notifications

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.R
import com.telnezo.jp.common_views.fonts.FontsManagerImpl
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import com.telnezo.jp.services.myTeacher.models.Notification
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.firstCharToUpperCase
import com.telnezo.jp.utils.extensions.showDialogFragment
import com.telnezo.jp.utils.time.TimeUtilImpl
import com.obvefen.obvefen101.databinding.MtNotificationItemBinding
import java.util.Date

class NotificationHolder(
    private val binder: MtNotificationItemBinding,
    private val fontsManager: FontsManagerImpl,
    private val context: Context
) : RecyclerView.ViewHolder(binder.root) {
    /**
     * The listener is replaced on every bind, so a recycled row opens the dialog for its current
     * item rather than the one it showed before.
     */
    private fun initClickListener(item: Notification) {
        binder.root.setOnClickListener {
            (context as MyTeacherActivity).showDialogFragment(
                MyTeacherNotificationMessageFragment.instance(item)
            )
        }
    }

    private fun setDetails(item: Notification) {
        val title = binder.itemTitle
        title.text = item.type?.firstCharToUpperCase()
        binder.itemTimeText.text = item.subtitle
        binder.itemTimeText.typeface = fontsManager.helveticaLt
        binder.itemBodyText.typeface = fontsManager.helveticaLt
        // Only readed equal to 0 counts as unread; any other value gets the read styling.
        if (item.readed == 0) {
            binder.itemTitle.typeface = fontsManager.helveticaLtBold
            binder.itemIcon.visibility = View.VISIBLE
            binder.itemContainer.setBackgroundColor(context.color(R.color.color_unread_notification))
        } else {
            binder.itemTitle.typeface = fontsManager.helveticaLt
            binder.itemIcon.visibility = View.GONE
            binder.itemContainer.setBackgroundColor(context.color(R.color.color_read_notification))
        }
        setTime(item)
        setIcon(item)
    }

    private fun setIcon(item: Notification) {
        // Other types, including null, clear the image so a reused view shows no stale icon.
        when (item.type) {
            "announcement" -> binder.itemAvatar.setImageResource(R.drawable.icon_announcement)
            "reminder" -> binder.itemAvatar.setImageResource(R.drawable.icon_reminder)
            "assignment" -> binder.itemAvatar.setImageResource(R.drawable.icon_assignment)
            "alert" -> binder.itemAvatar.setImageResource(R.drawable.icon_script_feedback)
            else -> binder.itemAvatar.setImageDrawable(null)
        }
    }

    private fun setTime(item: Notification) {
        // notificationDate is treated as seconds; multiplying by 1000 gives the milliseconds that
        // Date expects.
        val date = Date(item.notificationDate * 1000L)
        val today = TimeUtilImpl.todayMidnight()
        val daysBetween = TimeUtilImpl.daysBetween(date, today)
        // Counts come from integer division: 20 days shows "2" weeks, 45 days shows a_month_ago,
        // and 90 days shows "3" months.
        binder.itemBodyText.text = when {
            // Anything after today's midnight shows as a 24-hour clock time.
            date.after(today) -> DateFormat.format("HH:mm", date)
            daysBetween == 0 || daysBetween == 1 -> context.resources.getString(R.string.a_day_ago)
            daysBetween in 2..6 -> context.resources.getString(
                R.string.days_ago, daysBetween.toString()
            )
            daysBetween in 7..13 -> context.resources.getString(R.string.a_week_ago)
            daysBetween in 14..30 -> context.resources.getString(
                R.string.weeks_ago, (daysBetween / 7).toString()
            )
            daysBetween in 31..60 -> context.resources.getString(R.string.a_month_ago)
            else -> context.resources.getString(R.string.month_ago, (daysBetween / 30).toString())
        }
    }

    /**
     * The adapter calls this for each position it shows; the styling is applied first and the
     * click listener second.
     */
    fun bind(item: Notification) {
        setDetails(item)
        initClickListener(item)
    }
}
