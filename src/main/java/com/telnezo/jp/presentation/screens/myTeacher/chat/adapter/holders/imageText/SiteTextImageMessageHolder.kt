/*
 * Binds a site message carrying both text and an image into the MtTextImageSiteMessage layout. The
 * tutor/site sender, text and image bindings each read their views from the properties overridden
 * below. bind calls them in that order after the shared element step. The optional long-click
 * callback is kept from construction and handed to the text binding on every bind, so a reused
 * holder keeps the same callback.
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
import com.obvefen.obvefen101.databinding.MtTextImageSiteMessageBinding

class SiteTextImageMessageHolder(
    private val binder: MtTextImageSiteMessageBinding,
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
    override val tutorNameView: TextView
        get() = binder.tutorName
    /**
     * No loading placeholder is given, unlike the image-only holders, and the image goes into
     * imageInBubble rather than image.
     */
    override val placeholder: View?
        get() = null
    override val tutorAvatarView: ImageView?
        get() = null

    override fun bind(
        message: Message,
        prevElement: ChatElement?,
    ) {
        bindChatElement(message, prevElement)
        bindTutorSiteMessage(message, prevElement)
        // onLongClickListener may be null, and it is passed as is to the text binding.
        bindText(message, onLongClickListener)
        // true is passed here and in the other text-and-image holders, while the image-only
        // holders call the single-argument form.
        bindImage(message, true)
    }
}
