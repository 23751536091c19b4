/*
 * Shows the user's own voice message: only the shared chat-element binding and the audio URL are
 * applied, with no tutor name or avatar.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.voice

import android.widget.TextView

import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.ChatElementHolder
import com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base.Holder
import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.databinding.MtVoiceUserMessageBinding

class UserVoiceMessageHolder(private val binder: MtVoiceUserMessageBinding, timeUtil: TimeUtil) :
	ChatElementHolder(binder.root, timeUtil), Holder {

	override fun bind(message: Message, prevElement: ChatElement?) {
		bindChatElement(message, prevElement)
		// Only the first audio is played, and an empty list passes null.
		binder.voice.setUrl(message.audios.firstOrNull())
	}

	override val datetimeView: TextView
		get() = binder.datetime
}
