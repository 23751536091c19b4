/*
 * Renders a message's HTML text and reports long presses with that message.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base

import android.widget.TextView
import com.telnezo.jp.services.myTeacher.models.Message
import com.telnezo.jp.utils.expansions.setHTML

interface BaseTextMessage {

    val textView: TextView

    fun bindText(message: Message, onLongClickListener: ((Message) -> Unit)?) {
        textView.setHTML(message.textMessage)

        // Returns true, consuming the long press, even when no listener is set.
        textView.setOnLongClickListener {
            onLongClickListener?.invoke(message)
            true
        }
    }
}
