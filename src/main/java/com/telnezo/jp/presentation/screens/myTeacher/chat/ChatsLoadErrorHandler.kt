/*
 * Handles a failed initial chat load by passing the error to the activity's isForbidden, showing
 * the loading-error text in the fragment, then logging it.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.obvefen.obvefen101.R
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity

@Suppress("FunctionName")
internal class ChatsLoadErrorHandler(
    private val fragment: MyTeacherChatFragment
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // The cast targets a nullable type, so a fragment with no activity gives null and
        // isForbidden is skipped.
        val activity = (fragment.activity as MyTeacherActivity?)
        activity?.isForbidden(error)

        fragment.showError(fragment.getString(R.string.loading_messages_error))
        fragment.logger.logException("My Teacher. Loading chats error - ${error.message}", error)
    }
}
