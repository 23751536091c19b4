/*
 * Handles chat event failures: if the fragment has an activity, passes the throwable to that
 * MyTeacherActivity's isForbidden, then logs the message.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity

internal class NewEventsErrorHandler(
    private val chatFragment: MyTeacherChatFragment
    ) : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            (chatFragment.activity as MyTeacherActivity?)?.isForbidden(it)
            chatFragment.logger.error("chat events error " + it.message.toString())
        }
    }
