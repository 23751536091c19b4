/*
 * Supplies a new, empty AdapterDataListBase of chat elements on each call, so callers never share
 * a list through this object.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.core.presentation.views.list.AdapterDataListBase
import com.telnezo.jp.services.myTeacher.models.ChatElement

internal object MessagesListProvider : () -> AdapterDataListBase<ChatElement> {

    override fun invoke() = AdapterDataListBase<ChatElement>()
}
