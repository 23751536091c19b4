/*
 * Handles a successful chat load by showing the messages and marking them read, then starting to
 * listen for new events once the list is filled.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.services.myTeacher.models.ChatsResponse

@Suppress("FunctionName")
internal class ChatsLoadedHandler(
    private val fragment: MyTeacherChatFragment
) : (ChatsResponse) -> Unit {

    override fun invoke(messages: ChatsResponse) {
        fragment.showElements(messages.messages)
        fragment.mtUnreadObserver.markMessagesAsRead()
        fragment.startListeningNewEvents()
    }
}
