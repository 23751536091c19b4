/*
 * Renders one text message from the site side of a chat into a MtTextSiteMessageBinding layout.
 * The property overrides point the shared base interfaces at this layout's views. bind then passes
 * the message through three helpers in turn: the common chat-element part, the tutor/site header,
 * then the text body.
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
import com.obvefen.obvefen101.databinding.MtTextSiteMessageBinding

class SiteTextMessageHolder(
    private val binder: MtTextSiteMessageBinding,
    timeUtil: TimeUtil,
    private val onLongClickListener: ((Message) -> Unit)?
) : ChatElementHolder(binder.root, timeUtil), BaseTutorSiteMessage, BaseTextMessage, Holder {

    override val datetimeView: TextView get() = binder.datetime
    override val tutorNameView: TextView get() = binder.tutorName
    /**
     * Null rather than a binding view, so this holder hands the tutor/site helper no avatar view.
     */
    override val tutorAvatarView: ImageView? get() = null
    override val textView: TextView get() = binder.message

    override fun bind(message: Message, prevElement: ChatElement?) {
        bindChatElement(message, prevElement)
        bindTutorSiteMessage(message, prevElement)
        bindText(message, onLongClickListener)
    }
}
