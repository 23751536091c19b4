/*
 * Passes a batch of newly received assignments straight to the fragment's showElements, with no
 * filtering.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.services.myTeacher.models.Assignment

@Suppress("FunctionName")
internal class NewAssignmentsHandler(
    private val fragment: MyTeacherChatFragment
) : (List<@JvmSuppressWildcards Assignment>) -> Unit {

    override fun invoke(list: List<Assignment>) {
        fragment.showElements(list)
    }
}
