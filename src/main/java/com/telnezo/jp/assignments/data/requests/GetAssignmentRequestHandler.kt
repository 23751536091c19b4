/*
 * Fetches one assignment from the Api using the request's id and the account key. The call runs
 * inside CloudRepository's makeRequest, which is given the connection service. The Api result is
 * returned directly as an Assignment, with no mapping here.
 */
package com.telnezo.jp.assignments.data.requests

import com.telnezo.jp.assignments.data.Api
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account

class GetAssignmentRequestHandler(
        private val api: Api,
        private val internetConnectionService: InternetConnectionService,
        private val account: Account
    ) : RequestHandler<GetAssignmentRequest, Assignment>, CloudRepository {

    override suspend fun handle(request: GetAssignmentRequest): Assignment {
        return makeRequest(internetConnectionService) {
            api.getAssignment(request.assignmentId, account.key)
        }
    }
}
