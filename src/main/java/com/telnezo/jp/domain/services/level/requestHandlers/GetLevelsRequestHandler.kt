/*
 * Fetches all user levels from the API with the account key, running the call through makeRequest
 * with the connection service. The request object carries no data, so every call asks for the same
 * list.
 */
package com.telnezo.jp.domain.services.level.requestHandlers

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.services.level.UserLevel

internal class GetLevelsRequestHandler(
    private val internetConnectionService: InternetConnectionService,
    private val api: InnovativeAPI,
    private val account: Account
) : RequestHandler<GetLevelsRequest, List<UserLevel>>, CloudRepository {

    override suspend fun handle(request: GetLevelsRequest) = makeRequest(internetConnectionService) {
        api.allLevels(account.key)
    }

}
