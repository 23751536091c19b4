/*
 * Fetches the account's completed lessons from the server inside makeRequest, which is given the
 * connection service. Any data in the request object goes unused; the account key alone selects
 * whose lessons come back.
 */
package com.telnezo.jp.data.repository.completion

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson

class CompletedLessonsRequestHandler(
    private val innovativeAPI: InnovativeAPI,
    private val account: Account,
    private val internetConnectionService: InternetConnectionService
) : RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>>, CloudRepository {

    /**
     * Only the account key is sent.
     */
    override suspend fun handle(request: GetCompletedLessonsRequest): List<PathwayCompletedLesson> {
        // The result of makeRequest is returned as is, with no fallback value like the false used
        // in ChangeCompletionRequestHandler.
        return makeRequest(internetConnectionService) {
            innovativeAPI.getSuspendCompletedLessons(account.key)
        }
    }
}
