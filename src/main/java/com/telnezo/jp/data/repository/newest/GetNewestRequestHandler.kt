/*
 * Answers the parameterless GetNewestRequest by fetching the newest lessons for the current
 * account from the remote API. The call is wrapped in makeRequest together with the internet
 * connection service.
 */
package com.telnezo.jp.data.repository.newest

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.models.library.newest.NewestLesson

class GetNewestRequestHandler(
    private val innovativeAPI: InnovativeAPI,
    private val account: Account,
    private val internetConnectionService: InternetConnectionService,
) : RequestHandler<GetNewestRequest, List<NewestLesson>>, CloudRepository {

    override suspend fun handle(request: GetNewestRequest): List<NewestLesson> {
        // makeRequest is inherited from CloudRepository and takes the connection service alongside
        // the call; since the request holds no data, only the account key shapes the API call.
        return makeRequest(internetConnectionService) {
            innovativeAPI.suspend_getNewest(account.key)
        }
    }
}
