/*
 * Applies the result of a retake-assignment request: on success the assignment's status becomes
 * "run" and its item is updated in the chat list, otherwise a generic error toast is shown.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import android.widget.Toast
import com.telnezo.jp.services.myTeacher.models.Assignment
import com.telnezo.jp.services.myTeacher.models.RetakeAssignmentResponse

internal class RetakeAssignmentHandler(
    private val assignment: Assignment,
    private val chatFragment: MyTeacherChatFragment
    ) : (RetakeAssignmentResponse) -> Unit {
        override fun invoke(it: RetakeAssignmentResponse) {
            if (it.isSuccess) {
                assignment.status = "run"
                chatFragment.messagesList.updateItem(assignment)
            } else
                Toast.makeText(chatFragment.requireContext(), "Unknown error", Toast.LENGTH_SHORT).show()
        }
    }
