/*
 * Binds a tutor message carrying both text and an image into the MtTextImageTutorMessage layout.
 * Each mixed-in interface takes its views from the overrides below, including a tutor avatar that
 * the site variant leaves null. bind runs the shared element step, the tutor/site sender step, the
 * text step with the optional long-click callback, and then the image step, all on the same
 * message.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.imageText

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.ChatElementHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseImageMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseTextMessage
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseTutorSiteMessage
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.Holder
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.databinding.MtTextImageTutorMessageBinding

class TutorTextImageMessageHolder(
    private val binder: MtTextImageTutorMessageBinding,
    timeUtil: TimeUtil,
    private val onLongClickListener: ((Message) -> Unit)?,
) : ChatElementHolder(binder.root, timeUtil),
    BaseTutorSiteMessage,
    BaseTextMessage,
    BaseImageMessageHolder,
    Holder {

    override val datetimeView: TextView
        get() = binder.datetime
    override val image: ImageView
        get() = binder.imageInBubble
    override val textView: TextView
        get() = binder.message
    /**
     * The avatar is supplied here, which is what separates this holder from
     * SiteTextImageMessageHolder.
     */
    override val tutorAvatarView: ImageView?
        get() = binder.tutorImage
    override val tutorNameView: TextView
        get() = binder.tutorName
    /**
     * Like the other text-and-image holders, this one supplies no loading placeholder for the
     * in-bubble image.
     */
    override val placeholder: View?
        get() = null

    override fun bind(
        message: Message,
        prevElement: ChatElement?,
    ) {
        bindChatElement(message, prevElement)
        bindTutorSiteMessage(message, prevElement)
        bindText(message, onLongClickListener)
        // The second argument true is shared by all three text-and-image holders, unlike the
        // image-only ones.
        bindImage(message, true)
    }
}
