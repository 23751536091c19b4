/*
 * Sends a GradeAssignmentRequest to api.grade inside makeRequest, which receives the internet
 * connection service, and yields an AssignmentResult. The account key is added to the call, and
 * the answer map is re-keyed before sending.
 */
package com.telnezo.jp.assignments.data.requests

import com.telnezo.jp.assignments.data.Api
import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account

class GradeAssignmentRequestHandler(
    private val api: Api,
    private val internetConnectionService: InternetConnectionService,
    private val account: Account
) : RequestHandler<GradeAssignmentRequest, AssignmentResult>, CloudRepository {
    override suspend fun handle(request: GradeAssignmentRequest) = makeRequest(
        connectionService = internetConnectionService,
        block = {
            val answers = request.answers.mapKeys { "questions[${it.key}]" }
            api.grade(request.timeSpent, request.studentAssignmentId, account.key, answers)
        }
    )
}
