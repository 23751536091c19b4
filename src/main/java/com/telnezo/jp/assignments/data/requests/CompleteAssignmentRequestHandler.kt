/*
 * Submits a completed assignment. The request's answers are renamed into bracketed form-field
 * names, then sent through the Api with the account key. This runs inside CloudRepository's
 * makeRequest, which is given the connection service, and the Api result is returned as
 * CompleteAssignmentResponse.Data.
 */
package com.telnezo.jp.assignments.data.requests

import com.telnezo.jp.assignments.data.Api
import com.telnezo.jp.assignments.data.responses.CompleteAssignmentResponse
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account

class CompleteAssignmentRequestHandler(
    private val api: Api,
    private val internetConnectionService: InternetConnectionService,
    private val account: Account
) : RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data>, CloudRepository {

    override suspend fun handle(request: CompleteAssignmentRequest): CompleteAssignmentResponse.Data {
        return makeRequest(internetConnectionService) {

            val answersBodyMap = mutableMapOf<String, String>()

            request.answers.forEach { (questionId, value) ->
                val fieldName = "questions[$questionId]"
                answersBodyMap[fieldName] = value
            }

            api.complete(
                timeSpent = request.timeSpent,
                studentAssignmentId = request.studentAssignmentId,
                key = account.key,
                questions = answersBodyMap
            )

        }
    }
}
