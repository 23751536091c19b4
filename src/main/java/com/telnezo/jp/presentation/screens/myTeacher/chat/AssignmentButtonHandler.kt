/*
 * Adapts the fragment's assignment-button callback into a function value that takes an assignment
 * and an approved flag and forwards both unchanged.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.services.myTeacher.models.Assignment

@Suppress("FunctionName")
internal class AssignmentButtonHandler(
    private val fragment: MyTeacherChatFragment
) : (Assignment, Boolean) -> Unit {

    override fun invoke(assignment: Assignment, approved: Boolean) {
        fragment.handleAssignmentButtonClicked(assignment, approved)
    }
}
