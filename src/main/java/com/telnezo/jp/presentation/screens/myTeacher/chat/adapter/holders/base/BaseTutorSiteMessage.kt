/*
 * Binds the name and avatar for tutor or site rows, collapsing both when the row continues the
 * same sender's run with no date shown.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.services.myTeacher.models.Assignment
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import jp.wasabeef.picasso.transformations.CropCircleTransformation

interface BaseTutorSiteMessage {

    val tutorAvatarView: ImageView?
    val tutorNameView: TextView?
    val datetimeView: TextView

    fun bindTutorSiteMessage(element: ChatElement, prevElement: ChatElement?) {
        (tutorAvatarView to tutorNameView).run {
            // && binds tighter than ||, so the run continues for two tutor elements with equal
            // fullName or for any two site elements, and only while the date line is hidden.
            if ((prevElement?.isFromTutor == true && element.isFromTutor && prevElement.fullName == element.fullName || prevElement?.isFromSite == true && element.isFromSite) && datetimeView.isGone) {
                second?.isGone = true
                first?.isGone = true
            } else {
                second?.isVisible = true
                first?.isVisible = true

                second?.text = element.fullName

                // Only Message and Assignment carry a photo, so other element types get no avatar.
                val url = when (element) {
                    is Message -> element.photo
                    is Assignment -> element.photo
                    else -> null
                }

                val avatarView = first
                // A null or empty URL skips loading and leaves whatever the avatar view already
                // shows.
                if (url?.isEmpty() != false || avatarView == null) return@run

                InnovativeApplication.instance.component.picasso.load(url)
                    .transform(CropCircleTransformation())
                    .into(avatarView, null)
            }
        }
    }
}
