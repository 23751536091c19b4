/*
 * Renders the user's own text message into a MtTextUserMessageBinding layout. It implements only
 * the chat-element and text parts, with no tutor/site header, so it exposes just the datetime and
 * message views.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.text

import android.widget.TextView
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.ChatElementHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseTextMessage
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.Holder
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.databinding.MtTextUserMessageBinding

class UserTextMessageHolder(
    private val binder: MtTextUserMessageBinding,
    timeUtil: TimeUtil,
    private val onLongClickListener: ((Message) -> Unit)?
) : ChatElementHolder(binder.root, timeUtil), BaseTextMessage, Holder {

    override val datetimeView: TextView get() = binder.datetime
    override val textView: TextView get() = binder.message

    override fun bind(message: Message, prevElement: ChatElement?) {
        bindChatElement(message, prevElement)
        // The long-click listener is passed through unchanged and may be null; this holder never
        // calls it itself.
        bindText(message, onLongClickListener)
    }
}
