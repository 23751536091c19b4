/*
 * Renders a tutor's text message into a MtTextTutorMessageBinding layout and matches the site
 * variant except that it supplies an avatar view. Each view property is a getter that reads the
 * binding on every access. bind runs the chat-element, tutor/site and text helpers in that order
 * for the given message and the element before it.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.text

import android.widget.ImageView
import android.widget.TextView
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.ChatElementHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseTextMessage
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseTutorSiteMessage
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.Holder
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.databinding.MtTextTutorMessageBinding

class TutorTextMessageHolder(
    private val binder: MtTextTutorMessageBinding,
    timeUtil: TimeUtil,
    private val onLongClickListener: ((Message) -> Unit)?
) : ChatElementHolder(binder.root, timeUtil), BaseTutorSiteMessage, BaseTextMessage, Holder {

    override val datetimeView: TextView get() = binder.datetime
    override val tutorNameView: TextView get() = binder.tutorName
    /**
     * Unlike the site text holder, this returns a real view, so the tutor/site helper gets an
     * avatar view to fill.
     */
    override val tutorAvatarView: ImageView get() = binder.avatar
    override val textView: TextView get() = binder.message

    override fun bind(message: Message, prevElement: ChatElement?) {
        bindChatElement(message, prevElement)
        bindTutorSiteMessage(message, prevElement)
        bindText(message, onLongClickListener)
    }
}
