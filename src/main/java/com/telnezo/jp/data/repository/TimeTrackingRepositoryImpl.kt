/*
 * Exchanges time-tracking data with the API and returns the response's TimeTracking as a Single.
 * Both methods fail with TimeoutException when offline and otherwise call getKey, which shares
 * lastUsedKey between them.
 */
package com.telnezo.jp.data.repository

import com.telnezo.jp.core.data.networking.InternetConnectionService
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.session.TimeTracking
import com.telnezo.jp.domain.data.network.InnovativeAPI
import com.telnezo.jp.domain.data.repository.TimeTrackingRepository
import com.telnezo.jp.domain.exceptions.TimeoutException

import io.reactivex.Single

class TimeTrackingRepositoryImpl(
    private val innovativeAPI: InnovativeAPI,
    private val internetConnectionService: InternetConnectionService,
    private val account: Account
) : TimeTrackingRepository {

    var lastUsedKey = ""

    /**
     * Returns account.key and remembers it. Once the key becomes empty, the remembered key is
     * returned one more time and then cleared: key abc followed by an empty key gives abc, then an
     * empty string.
     */
    private fun getKey(): String {
        return if (account.key.isNotEmpty()) {
            lastUsedKey = account.key
            account.key
        } else lastUsedKey.also { lastUsedKey = "" }
    }

    override fun getTimeTracking(): Single<TimeTracking> {
        if (!internetConnectionService.isInternetAvailable()) return Single.error(TimeoutException())
        // Sends "0" and 0 through the same send endpoint. A response without data errors the
        // Single through the !! in map.
        return innovativeAPI.sendTimeTracking(getKey(), "0", 0)
            .map { it.data!!.timeTracking }
    }

    override fun sendTimeTracking(passedTimeJson: String, timeTrackingStamp: Int): Single<TimeTracking> {
        if (!internetConnectionService.isInternetAvailable()) return Single.error(TimeoutException())
        return innovativeAPI.sendTimeTracking(getKey(), passedTimeJson, timeTrackingStamp)
            .map { it.data!!.timeTracking }
    }

}
