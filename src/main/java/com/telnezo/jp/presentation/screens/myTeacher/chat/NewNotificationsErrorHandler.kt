/*
 * Handles a failure to load new notifications by giving the error to the hosting activity's
 * isForbidden check, showing a short toast, and logging the exception. The toast uses the shared
 * loading-error string.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import android.widget.Toast
import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity

@Suppress("FunctionName")
internal class NewNotificationsErrorHandler(
    private val fragment: MyTeacherChatFragment
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        val activity = (fragment.activity as MyTeacherActivity?)
        // A null activity makes the nullable cast yield null, so isForbidden is only called while
        // the fragment is attached to an activity.
        activity?.isForbidden(error)

        // The toast is skipped if the fragment has detached before the error arrives.
        val context = fragment.context
        if (context != null) Toast.makeText(
            /* context = */ context,
            /* text = */ context.getString(R.string.loading_messages_error),
            /* duration = */ Toast.LENGTH_SHORT
        ).show()

        fragment.logger.logException("Can't load and show more messages. \n ${error.message}", error)
    }
}
