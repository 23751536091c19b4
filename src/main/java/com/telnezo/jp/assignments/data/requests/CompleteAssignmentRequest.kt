/*
 * Carries a student assignment id, time spent, and answers keyed by question id.
 */
package com.telnezo.jp.assignments.data.requests

import com.telnezo.jp.core.data.request_handler.Request

data class CompleteAssignmentRequest(
    val studentAssignmentId: Int,
    val timeSpent: Int,
    val answers: Map<Int, String>
): Request()
