/*
 * Forwards each received list of chat event strings unchanged to the fragment's handleEvents.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

internal class NewEventsHandler(
    private val chatFragment: MyTeacherChatFragment
    ) : (List<String>) -> Unit {
        override fun invoke(response: List<String>) = chatFragment.handleEvents(response)
    }
