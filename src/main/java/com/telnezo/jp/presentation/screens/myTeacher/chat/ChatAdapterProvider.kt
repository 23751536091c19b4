/*
 * Builds a new ChatAdapter from the fragment's current state each time it is invoked, handing over
 * the fragment's shared messages list.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.ChatAdapter

@Suppress("FunctionName")
internal class ChatAdapterProvider(
    private val fragment: MyTeacherChatFragment
) : () -> ChatAdapter {

    /**
     * requireContext needs the fragment to be attached, so this should only be invoked while it
     * is.
     */
    override fun invoke() = ChatAdapter(
        fragment.messagesList,
        fragment.layoutInflater,
        fragment.requireContext(),
        fragment.timeUtil,
        fragment.audioPlayer,
        fragment.videoHelper,
        fragment.httpDiskCategory,
        fragment.voiceDurationCache
    )
}
