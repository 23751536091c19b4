/*
 * Sends email-verification requests through CloudRepository.makeRequest with the connection
 * service: verify submits the account key, and check fetches the subscription.
 */
package com.telnezo.jp.domain.services

import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.data.network.InnovativeAPI

class EmailVerificator(
    private val account: Account,
    private val api: InnovativeAPI,
    private val internetConnectionService: InternetConnectionService
) : CloudRepository {

    suspend fun verify(): EmailVerificationResponse.Data {
        return makeRequest(internetConnectionService) {
            api.verifyEmail(account.key)
        }
    }

    suspend fun check(): Boolean {
        // A null subscription yields false; otherwise the result is the subscription's
        // emailVerified flag.
        return with(makeRequest(internetConnectionService) {
            api.suspend_getSubscription()
        }) { this != null && emailVerified }
    }

}
