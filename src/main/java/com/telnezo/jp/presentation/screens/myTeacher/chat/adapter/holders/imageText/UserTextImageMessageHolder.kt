/*
 * Binds a user message carrying both text and an image into the MtTextImageUserMessage layout.
 * With no tutor/site interface, it maps only the date, image and text views and offers no
 * placeholder. bind runs the shared element step, the text step with the optional long-click
 * callback, and then the image step with true.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.imageText

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.ChatElementHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseImageMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseTextMessage
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.Holder
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.databinding.MtTextImageUserMessageBinding

class UserTextImageMessageHolder(
    private val binder: MtTextImageUserMessageBinding,
    timeUtil: TimeUtil,
    private val onLongClickListener: ((Message) -> Unit)?,
) : ChatElementHolder(binder.root, timeUtil),
    BaseTextMessage,
    BaseImageMessageHolder,
    Holder {

    override val datetimeView: TextView
        get() = binder.datetime
    override val image: ImageView
        get() = binder.imageInBubble
    override val textView: TextView
        get() = binder.message
    override val placeholder: View?
        get() = null

    /**
     * Without a sender step, prevElement is used only by bindChatElement.
     */
    override fun bind(message: Message, prevElement: ChatElement?) {
        bindChatElement(message, prevElement)
        bindText(message, onLongClickListener)
        bindImage(message, true)
    }
}
