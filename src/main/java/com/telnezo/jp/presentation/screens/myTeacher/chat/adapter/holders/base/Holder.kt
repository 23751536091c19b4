/*
 * Defines the single bind call each chat row gets, with the message and its predecessor.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.adapter.holders.base

import com.telnezo.jp.services.myTeacher.models.ChatElement
import com.telnezo.jp.services.myTeacher.models.Message

interface Holder {
    fun bind(message: Message, prevElement: ChatElement?)
}
