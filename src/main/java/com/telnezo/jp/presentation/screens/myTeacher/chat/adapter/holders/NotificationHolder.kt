/*
 * Binds a notification row. The shared timestamp logic runs first, then the body shows the
 * notification type, and the action button's label and click handler are set.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders

import android.widget.TextView
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Notification
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.R
import com.obvefen.obvefen101.databinding.MtNotificationBinding

class NotificationHolder(
    private val binder: MtNotificationBinding,
    timeUtil: TimeUtil
) : ChatElementHolder(binder.root, timeUtil) {

    override val datetimeView: TextView get() = binder.datetime

    fun bind(
        notification: Notification,
        prevElement: ChatElement?,
        onButtonClicked: ((Notification) -> Unit)?
    ) {
        bindChatElement(notification, prevElement)

        binder.bodyText.text = notification.type
        // The match is exact, so only the type Announcement gets the request label, and every
        // other value, including other casings, gets connect.
        if (notification.type == "Announcement") {
            binder.actionButton.text = binder.root.context.getString(R.string.request)
        } else {
            binder.actionButton.text = binder.root.context.getString(R.string.connect)
        }
        // The click passes the bound notification, and a null callback makes the click do nothing.
        binder.actionButton.setOnClickListener {
            onButtonClicked?.invoke(notification)
        }
    }
}
