/*
 * Opens a notification as a dialog by building a MyTeacherNotificationMessageFragment for it and
 * showing it through the host activity's showDialogFragment extension.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.presentation.screens.BaseActivity
import com.telnezo.jp.presentation.screens.myTeacher.notifications.MyTeacherNotificationMessageFragment
import com.telnezo.jp.services.myTeacher.models.Notification
import com.telnezo.jp.utils.extensions.showDialogFragment

internal class ShowNotificationDialogHandler(
    private val chatFragment: MyTeacherChatFragment
    ) : (Notification) -> Unit {
        override fun invoke(notification: Notification) {
            // Requires the fragment to be attached to a BaseActivity, because the cast on the next
            // line is non-nullable.
            val fragment = MyTeacherNotificationMessageFragment.instance(notification)
            (chatFragment.activity as BaseActivity).showDialogFragment(fragment)
        }
    }
