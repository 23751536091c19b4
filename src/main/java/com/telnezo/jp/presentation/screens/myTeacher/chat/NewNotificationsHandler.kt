/*
 * Passes a batch of newly received notifications straight to the fragment's showElements, just as
 * new assignments are handled.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.services.myTeacher.models.Notification

@Suppress("FunctionName")
internal class NewNotificationsHandler(
    private val fragment: MyTeacherChatFragment
) : (List<@JvmSuppressWildcards Notification>) -> Unit {

    override fun invoke(list: List<Notification>) {
        fragment.showElements(list)
    }
}
