/*
 * Adapts the fragment's showDialog into a function value, so a tapped message can open its dialog
 * through this callback.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.services.myTeacher.models.Message

@Suppress("FunctionName")
internal class ShowMessageDialogHandler(
    private val fragment: MyTeacherChatFragment
) : (Message) -> Unit {

    override fun invoke(message: Message) {
        fragment.showDialog(message)
    }
}
