/*
 * Fetches the word bank state from the server and uploads any pending WBLogger logs in the same
 * call. handle first requires a member id and a connection, throwing otherwise. It then takes the
 * logs and chooses a plain getWordBank call or postAndGetWordBank with the account key and the
 * logs JSON. Both calls are wrapped by CloudRepository's makeRequest.
 */
package com.telnezo.jp.services.wordbank

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.models.wordbank.WBState
import com.telnezo.jp.presentation.screens.wordbank.logger.WBLogger
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils

class GetWBStateRequestHandler(
    private val account: Account,
    private val connectionService: InternetConnectionService,
    private val wbLogger: WBLogger,
    private val api: InnovativeAPI
) : RequestHandler<GetWordBankRequest, WBState>, CloudRepository {

    override suspend fun handle(request: GetWordBankRequest): WBState {
        val memberId = account.memberId
        Log.info("Sending WordBankImpl Log to server. MemberID = $memberId")

        // These checks run before takeLogs, so a missing id or an offline device throws before any
        // logs are taken.
        if (StringUtils.isEmpty(memberId)) {
            Log.error("WB Log: send: no member_id.")
            throw Exception("No member id.")
        }

        if (!connectionService.isInternetAvailable()) {
            Log.error("WB Log: send: no Internet connection.")
            throw Exception("No internet connection.")
        }

        val json = wbLogger.takeLogs()

        Log.info("WB Log JSON: $json")

        // An empty string and an empty JSON array both count as no logs, so "[]" goes to
        // getWordBank.
        return if (json == "" || json == "[]") {
            makeRequest(connectionService) {
                api.getWordBank()
            }
        } else {
            makeRequest(connectionService) {
                api.postAndGetWordBank(account.key, fetch = "1", logs = json)
            }
        }
    }
}
