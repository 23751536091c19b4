/*
 * Says which assignment to start, with its hash and a retake flag.
 */
package com.telnezo.jp.assignments.data.requests

import com.telnezo.jp.core.data.request_handler.Request

data class TakeAssignmentRequest(
    val assignmentId: Int,
    val hash: String,
    val isRetake: Boolean
) : Request()
