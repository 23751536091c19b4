/*
 * Shows a page of messages returned by a load-more request. It then asks the fragment to show the
 * assignments that fall between that page's last message time and the time of the fragment list's
 * last item.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.services.myTeacher.models.GetMessagesResponse

@Suppress("FunctionName")
internal class MoreMessagesLoadedHandler(
    private val fragment: MyTeacherChatFragment
) : (GetMessagesResponse) -> Unit {

    override fun invoke(response: GetMessagesResponse) {
        val list = response.messages
        fragment.showElements(list)
        try {
            // This runs after showElements, so the fragment list already holds the page. An empty
            // page makes last() throw, and the catch logs that error. For example, times 100 and
            // 500 give the range 100..500.
            val oldestMessage = list.last().time
            val newestMessage = fragment.messagesList.items.last().time
            val range = oldestMessage..newestMessage
            fragment.showAssignmentsInInterval(range)
        } catch (e: Exception) {
            fragment.logger.error(e.message ?: "Error white showing assignments")
        }
    }
}
