/*
 * Describes one submission: the student assignment, time spent, and answers keyed by integer.
 */
package com.telnezo.jp.assignments.data.requests

import com.telnezo.jp.core.data.request_handler.Request

data class GradeAssignmentRequest(
    val studentAssignmentId: Int,
    val timeSpent: Int,
    val answers: Map<Int, String>
) : Request()
