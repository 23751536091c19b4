/*
 * Asks the Api for media upload data for a MIME type and passes the account key. The call is
 * wrapped in CloudRepository's makeRequest, which is given the connection service. The result is
 * returned as GetUploadMediaDataResponse.Data, in the same way as the other request handlers.
 */
package com.telnezo.jp.assignments.data.requests

import com.telnezo.jp.assignments.data.Api
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account

class GetUploadMediaDataRequestHandler(
    private val api: Api,
    private val internetConnectionService: InternetConnectionService,
    private val account: Account
) : RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>, CloudRepository {

    override suspend fun handle(request: GetUploadMediaDataRequest): GetUploadMediaDataResponse.Data {
        return makeRequest(internetConnectionService) {
            api.getUploadMediaData(key = account.key, mimeType = request.mimeType)
        }
    }
}
