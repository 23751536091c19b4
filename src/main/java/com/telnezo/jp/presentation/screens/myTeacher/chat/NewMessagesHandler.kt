/*
 * Passes the messages from a new-messages response straight to the fragment's showElements, with
 * no filtering or reordering.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.services.myTeacher.models.GetMessagesResponse

@Suppress("FunctionName")
internal class NewMessagesHandler(
    private val fragment: MyTeacherChatFragment
) : (GetMessagesResponse) -> Unit {

    override fun invoke(response: GetMessagesResponse) {
        fragment.showElements(response.messages)
    }
}
