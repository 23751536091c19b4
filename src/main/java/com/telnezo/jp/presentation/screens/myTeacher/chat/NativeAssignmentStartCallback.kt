/*
 * Keeps the fragment's isJustClickedOnAssignment flag in step with a native assignment start: set
 * while the start is in progress, cleared when it succeeds or fails.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat

import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.services.myTeacher.models.Assignment

/**
 *  Try to start native assignment, if not successful, launch web version
 */
class NativeAssignmentStartCallback(
    private val chatFragment: MyTeacherChatFragment,
    private val assignment: Assignment,
    private val isTakeAssignment: Boolean
    ) : AssignmentStarter.Callback {
        override fun onSuccess() {
            chatFragment.isJustClickedOnAssignment = false
        }

        override fun onError(exception: Exception) {
            chatFragment.isJustClickedOnAssignment = false
            // On failure the web version of the same assignment is run, with isTakeAssignment
            // passed through unchanged.
            chatFragment.runWebAssignment(assignment, isTakeAssignment)
        }

        override fun onProgress() {
            chatFragment.isJustClickedOnAssignment = true
        }
    }
