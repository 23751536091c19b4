/*
 * Starts an assignment or retakes it, wrapping the call in makeRequest with the internet
 * connection service. handle picks the api endpoint from isRetake; both branches pass the same
 * assignment id, account key and hash, and the result is TakeAssignmentResponse.Data.
 */
package com.telnezo.jp.assignments.data.requests

import com.telnezo.jp.assignments.data.Api
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account

class TakeAssignmentRequestHandler(
    private val api: Api,
    private val internetConnectionService: InternetConnectionService,
    private val account: Account
) : RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>, CloudRepository {
    override suspend fun handle(request: TakeAssignmentRequest) = makeRequest(
        connectionService = internetConnectionService,
        block = {
            if (request.isRetake) {
                // Only a request with isRetake true reaches api.retake.
                api.retake(request.assignmentId, account.key, request.hash)
            } else {
                // isRetake false falls through to api.take.
                api.take(request.assignmentId, account.key, request.hash)
            }
        }
    )
}
