/*
 * Binds an image-only message from a tutor into the MtImageTutorMessage layout. The overridden
 * properties point each interface's expected view at a widget in the binding. bind then feeds one
 * message and the preceding chat element through the shared element binding, the tutor/site sender
 * binding and the image binding, in that order. It matches the site variant except for the layout
 * and the avatar view it supplies.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.image

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.ChatElementHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseImageMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseTutorSiteMessage
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.Holder
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.databinding.MtImageTutorMessageBinding

class TutorImageMessageHolder(
    private val binder: MtImageTutorMessageBinding,
    timeUtil: TimeUtil,
) : ChatElementHolder(binder.root, timeUtil),
    BaseTutorSiteMessage,
    BaseImageMessageHolder,
    Holder {

    override val datetimeView: TextView
        get() = binder.datetime
    override val image: ImageView
        get() = binder.image
    override val placeholder: View
        get() = binder.imageLoadingPlaceholder
    override val tutorNameView: TextView
        get() = binder.tutorName
    /**
     * Avatar view handed to the tutor/site binding, whereas the site variant returns null.
     */
    override val tutorAvatarView: ImageView?
        get() = binder.tutorImage

    override fun bind(
        message: Message,
        prevElement: ChatElement?,
    ) {
        bindChatElement(message, prevElement)
        bindTutorSiteMessage(message, prevElement)
        bindImage(message)
    }
}
