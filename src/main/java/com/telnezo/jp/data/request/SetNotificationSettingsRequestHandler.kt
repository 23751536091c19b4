/*
 * Sends the user's three notification preferences to the server and returns the response data. It
 * implements RequestHandler by wrapping one InnovativeAPI call, keyed by the account key, in
 * CloudRepository's makeRequest, which is also given the connection service.
 */
package com.telnezo.jp.data.request

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.NotificationsSettingsResponse

class SetNotificationSettingsRequestHandler(
    private val api: InnovativeAPI,
    private val internetConnectionService: InternetConnectionService,
    private val account: Account
) : RequestHandler<SetNotificationSettingsRequest, NotificationsSettingsResponse.Data>,
    CloudRepository {

    override suspend fun handle(request: SetNotificationSettingsRequest): NotificationsSettingsResponse.Data {
        return makeRequest(internetConnectionService) {
            api.setNotificationsSettings(
                account.key,
                if (request.isCampaign) 1 else 0,
                if (request.isMyTeacher) 1 else 0,
                if (request.isAssessmentGraded) 1 else 0
            )
        }
    }
}
