/*
 * Renders the user's own video message into a MtVideoUserMessageBinding layout. It exposes only
 * the datetime view to the chat-element helper and loads the message's first video into the video
 * view.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.video

import android.widget.TextView
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.ChatElementHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.Holder
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.databinding.MtVideoUserMessageBinding

class UserVideoMessageHolder(
    private val binder: MtVideoUserMessageBinding,
    timeUtil: TimeUtil
) : ChatElementHolder(binder.root, timeUtil), Holder {

    override val datetimeView: TextView get() = binder.datetime

    override fun bind(message: Message, prevElement: ChatElement?) {
        bindChatElement(message, prevElement)
        // An empty videos list makes first() throw, so only messages with at least one video may
        // be bound here.
        binder.video.setUrl(message.videos.first(), false)
    }
}
