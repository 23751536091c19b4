/*
 * Binds the tutor name and optional avatar of a chat row. Both are hidden when the row continues a
 * run of tutor messages with no date shown, so the date view must be bound first.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropCircleTransformation

interface BaseTutorMessage {

    val tutorAvatarView: ImageView?
    val tutorNameView: TextView
    val datetimeView: TextView

    fun bindTutorMessage(message: Message, prevElement: ChatElement?) {
        (tutorAvatarView to tutorNameView).run {
            // first is the avatar and second the name. Both collapse only for consecutive tutor
            // messages under a hidden date line.
            if (prevElement?.isFromTutor == true && message.isFromTutor && datetimeView.isGone) {
                second.isGone = true
                first?.isGone = true
            } else {
                second.isVisible = true
                first?.isVisible = true

                // Tutors get their first and last name joined by a space, while other senders get
                // only the first name.
                second.text = if (message.isFromTutor) "${message.firstName} ${message.lastName}"
                else message.firstName
                message.photo?.let {
                    val avatarView = first
                    if (it.isEmpty() || avatarView == null) return@let

                    Picasso.get()
                        .load(message.photo)
                        .transform(CropCircleTransformation())
                        .into(avatarView, null)
                }
            }
        }
    }
}
