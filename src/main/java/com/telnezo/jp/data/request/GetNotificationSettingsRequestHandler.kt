/*
 * Fetches the notification settings for the current account, identified only by the account key,
 * by wrapping the API call in makeRequest. The result is returned as
 * NotificationsSettingsResponse.Data. Nothing is caught here, so any exception from makeRequest
 * reaches the caller.
 */
package com.telnezo.jp.data.request

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.NotificationsSettingsResponse

class GetNotificationSettingsRequestHandler(
    private val api: InnovativeAPI,
    private val internetConnectionService: InternetConnectionService,
    private val account: Account
) : RequestHandler<GetNotificationSettingsRequest, NotificationsSettingsResponse.Data>, CloudRepository {

    override suspend fun handle(request: GetNotificationSettingsRequest): NotificationsSettingsResponse.Data {
        return makeRequest(internetConnectionService) {
            api.getNotificationsSettings(
                account.key
            )
        }
    }
}
