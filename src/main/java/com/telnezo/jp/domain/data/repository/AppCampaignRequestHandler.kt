/*
 * Answers a GetAppCampaignRequest by asking the API for the app campaign of the current account.
 * The call runs inside the makeRequest helper from CloudRepository, which is given the internet
 * connection service.
 */
package com.telnezo.jp.domain.data.repository

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.AppCampaign

class AppCampaignRequestHandler(
    private val innovativeAPI: InnovativeAPI,
    private val account: Account,
    private val internetConnectionService: InternetConnectionService
) : RequestHandler<GetAppCampaignRequest, AppCampaign>, CloudRepository {

    /**
     * The request argument is never read, since GetAppCampaignRequest is an object with no data of
     * its own.
     */
    override suspend fun handle(request: GetAppCampaignRequest): AppCampaign = super.makeRequest(internetConnectionService) {
        // The account key is read each time handle runs, not once when the handler is built.
        innovativeAPI.getAppCampaign(account.key)
    }
}
