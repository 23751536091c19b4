/*
 * Merges edited messages grouped under integer keys into one flat list and hands it to the
 * fragment for updating.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.services.myTeacher.models.EditedMessage

@Suppress("FunctionName")
internal class EditedMessagesHandler(
    private val fragment: MyTeacherChatFragment
) : (Map<Int, List<EditedMessage>>) -> Unit {

    override fun invoke(items: Map<Int, List<EditedMessage>>) {
        // This only checks that the map has entries, so {5 to emptyList()} still passes and
        // updateMessages receives an empty list.
        if (items.values.isNotEmpty()) {
            fragment.updateMessages(items.values.flatten())
        }
    }
}
