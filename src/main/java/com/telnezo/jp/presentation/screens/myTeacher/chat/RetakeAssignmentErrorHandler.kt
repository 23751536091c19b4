/*
 * Runs when a retake-assignment request fails: gives the throwable to the host activity's
 * isForbidden when an activity is present, logs the assignment id and the exception, then shows a
 * short generic toast.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import android.widget.Toast
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import com.telnezo.jp.services.myTeacher.models.Assignment

internal class RetakeAssignmentErrorHandler(
    private val chatFragment: MyTeacherChatFragment,
    private val assignment: Assignment
    ) : (Throwable) -> Unit {
        override fun invoke(it: Throwable) {
            (chatFragment.activity as MyTeacherActivity?)?.isForbidden(it)
            chatFragment.logger.error(StringBuilder("Retake Assignment error: \n").apply {
                append(" assignmentId = ")
                append(assignment.assignmentId)
            }.toString())
            chatFragment.logger.logException(it)
            // requireContext throws if the fragment is no longer attached when the error arrives.
            Toast.makeText(chatFragment.requireContext(), "Unknown error", Toast.LENGTH_SHORT).show()
        }
    }
