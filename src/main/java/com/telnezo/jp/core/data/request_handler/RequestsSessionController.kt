/*
 * Records, per account member id, which requests have been loaded while this instance lives, so
 * handlers can skip reloading them. This class never removes entries, and a different memberId
 * gets its own separate list.
 */
package com.telnezo.jp.core.data.request_handler

import androidx.annotation.VisibleForTesting
import com.telnezo.jp.core.domain.account.Account

class RequestsSessionController(
    private val account: Account
) {

    @VisibleForTesting
    val sessionsInfo = HashMap<String, ArrayList<Request>>()

    /**
     * Just remember this because it was loaded
     * */
    fun dataLoaded(request: Request) {
        val key = account.memberId
        val requests = sessionsInfo[key] ?: arrayListOf()

        requests.add(request)

        sessionsInfo[key] = requests
    }

    fun isDataAlreadyLoadedInThisSession(request: Request): Boolean {
        return sessionsInfo[account.memberId]?.contains(request) ?: false
    }

}
