/*
 * Renders a tutor/site video message into a MtVideoTutorSiteMessageBinding layout. bind fills the
 * chat-element and tutor/site header parts through the exposed views, then hands the message's
 * first video to the layout's video view. This holder takes no long-click listener.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.video

import android.widget.ImageView
import android.widget.TextView
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.ChatElementHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseTutorSiteMessage
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.Holder
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.databinding.MtVideoTutorSiteMessageBinding

class TutorSiteVideoMessageHolder(
    private val binder: MtVideoTutorSiteMessageBinding,
    timeUtil: TimeUtil
) : ChatElementHolder(binder.root, timeUtil), BaseTutorSiteMessage, Holder {

    override val datetimeView: TextView get() = binder.datetime
    override val tutorNameView: TextView get() = binder.tutorName
    override val tutorAvatarView: ImageView? get() = binder.avatar

    override fun bind(message: Message, prevElement: ChatElement?) {
        bindChatElement(message, prevElement)
        bindTutorSiteMessage(message, prevElement)
        // Only the first entry of videos is shown, and first() throws NoSuchElementException on an
        // empty list, so any message bound here must carry a video.
        binder.video.setUrl(message.videos.first(), false)
    }
}
