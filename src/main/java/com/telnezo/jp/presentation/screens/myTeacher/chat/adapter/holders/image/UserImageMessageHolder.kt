/*
 * Binds an image-only message sent by the user into the MtImageUserMessage layout. Unlike the
 * tutor and site holders, it mixes in no tutor/site binding, so only three views are mapped. bind
 * runs just the shared element step and then the image step.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.image

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.ChatElementHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseImageMessageHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.Holder
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.databinding.MtImageUserMessageBinding

class UserImageMessageHolder(private val binder: MtImageUserMessageBinding, timeUtil: TimeUtil) :
    ChatElementHolder(binder.root, timeUtil), BaseImageMessageHolder, Holder
{

    override val datetimeView: TextView
        get() = binder.datetime
    override val image: ImageView
        get() = binder.image
    override val placeholder: View
        get() = binder.imageLoadingPlaceholder

    // prevElement reaches only bindChatElement here, since there is no sender binding to receive
    // it.
    override fun bind(message: Message, prevElement: ChatElement?) {
        bindChatElement(message, prevElement)
        bindImage(message)
    }
}
