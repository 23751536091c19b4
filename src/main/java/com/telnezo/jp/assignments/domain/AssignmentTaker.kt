/*
 * Takes an assignment on the server and records it locally. It sends a take request with the
 * assignment id, hash and retake flag through the injected request handler. Only when that
 * succeeds does it store the returned student assignment id with the assignment in the database.
 */
package com.telnezo.jp.assignments.domain

import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.utils.Logger

class AssignmentTaker(
    private val takeAssignmentRequestHandler: RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>,
    private val database: Database,
    private val logger: Logger
) {

    suspend fun take(assignment: Assignment) {
        // The retake flag is read once so the request and the later clearing of selected options
        // agree.
        val isNeedToRetake = assignment.isNeedToRetake()
        val request = TakeAssignmentRequest(assignment.id, assignment.hash, isNeedToRetake)

        val response = takeAssignmentRequestHandler
            .handle(request)
        // A failed response is logged and then thrown, so nothing is written to the database in
        // that case.
        if (!response.isSuccess) {
            val exception = Exception(
                "Cannot take the Assignment. " +
                        "\n Request: $request; " +
                        "\n Response: $response; " +
                        "\n Assignment: $assignment"
            )
            logger.logException(exception)
            throw exception
        }
        database.saveCurrentAssignment(response.studentAssignmentId, assignment)
        if (isNeedToRetake) database.clearSelectedOptions(assignment.id)
    }
}
