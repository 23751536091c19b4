/*
 * Loads a path from the network for a GetPathRequest. handle runs the API call inside makeRequest,
 * passing along the internet connection service, and sends the path id with the account key. It
 * returns the path carried by the Data response.
 */
package com.telnezo.jp.data.repository.path

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.PathResponse
import com.telnezo.jp.domain.models.library.path.Path

class GetPathRequestHandler(
    private val innovativeAPI: InnovativeAPI,
    private val account: Account,
    private val internetConnectionService: InternetConnectionService
): CloudRepository, RequestHandler<GetPathRequest, Path> {

    override suspend fun handle(request: GetPathRequest): Path {
        // The when is used as an expression, so it must cover every case of the result type, and
        // only Data is matched.
        return when (val result = makeRequest(internetConnectionService) {
            innovativeAPI.getPath(request.pathId, account.key)
        }) {
            is PathResponse.Data -> result.path
        }
    }

}
