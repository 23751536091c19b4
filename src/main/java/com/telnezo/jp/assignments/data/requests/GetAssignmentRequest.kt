/*
 * Names the assignment id that the fetch handler and cache look up.
 */
package com.telnezo.jp.assignments.data.requests

import com.telnezo.jp.core.data.request_handler.Request

data class GetAssignmentRequest(
        val assignmentId: Int,
    ): Request()
