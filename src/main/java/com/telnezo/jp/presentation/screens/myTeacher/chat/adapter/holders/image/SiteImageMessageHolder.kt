/*
 * Binds an image-only chat message from the site side into the MtImageSiteMessage layout. The
 * overridden properties map each view the mixed-in interfaces expect onto a widget of this
 * binding. As a result, the tutor/site sender binding and the image binding work on this layout's
 * views. bind passes the same message and preceding element through the shared element step, then
 * the sender step, then the image step.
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
import com.obvefen.obvefen101.databinding.MtImageSiteMessageBinding

class SiteImageMessageHolder(
    private val binder: MtImageSiteMessageBinding,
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
     * No avatar view is supplied to the tutor/site binding for site messages, while the tutor
     * variant returns binder.tutorImage here.
     */
    override val tutorAvatarView: ImageView?
        get() = null

    override fun bind(
        message: Message,
        prevElement: ChatElement?,
    ) {
        bindChatElement(message, prevElement)
        bindTutorSiteMessage(message, prevElement)
        bindImage(message)
    }
}
