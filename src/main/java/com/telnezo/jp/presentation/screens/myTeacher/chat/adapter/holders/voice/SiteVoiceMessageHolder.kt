/*
 * Shows a voice message in the chat list that carries a tutor name and a date but no avatar. bind
 * runs the shared chat-element binding first, then the tutor/site binding, which reads the view
 * getters below, and last passes the first audio URL to the voice view.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.voice

import android.widget.ImageView
import android.widget.TextView

import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.ChatElementHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.BaseTutorSiteMessage
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.Holder
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.databinding.MtVoiceSiteMessageBinding

class SiteVoiceMessageHolder(
	private val binder: MtVoiceSiteMessageBinding,
	timeUtil: TimeUtil,
) :
	ChatElementHolder(binder.root, timeUtil), BaseTutorSiteMessage, Holder {

	override fun bind(message: Message, prevElement: ChatElement?) {
		bindChatElement(message, prevElement)
		bindTutorSiteMessage(message, prevElement)
		// firstOrNull gives null when the message has no audios, so setUrl receives null instead
		// of throwing.
		binder.voice.setUrl(message.audios.firstOrNull())
	}

	override val datetimeView: TextView
		get() = binder.datetime
	override val tutorNameView: TextView
		get() = binder.tutorName

	/**
	 * This layout has no avatar view, so null is returned for the tutor/site binding.
	 */
	override val tutorAvatarView: ImageView?
		get() = null
}
