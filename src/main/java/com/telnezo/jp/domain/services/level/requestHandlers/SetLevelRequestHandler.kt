/*
 * Handles a level change by saving the new level to preferences first and then sending it to the
 * API with the account key.
 */
package com.telnezo.jp.domain.services.level.requestHandlers

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.network.responses.levels.ChangeLevelSuccessResponse

class SetLevelRequestHandler(
    private val api: InnovativeAPI,
    private val networkService: InternetConnectionService,
    private val account: Account,
    private val preferences: Preferences
) : RequestHandler<ChangeLevelRequest, Boolean>, CloudRepository {

    override suspend fun handle(request: ChangeLevelRequest): Boolean {
        // This is saved before the network call, so the stored level changes even when the request
        // fails.
        preferences.setUserLevel(request.newLevel)
        // A null result from makeRequest is reported as false.
        return makeRequest<Boolean, ChangeLevelSuccessResponse>(networkService) {
            api.updateLevel(account.key, request.newLevel)
        } ?: false
    }

}
