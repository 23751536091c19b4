/*
 * Produces a loggable URL string: only the "develop" build type keeps it whole, and any other
 * value, including the default, replaces the account key and country with "*".
 */
package com.telnezo.jp.data.network.logs

import com.telnezo.jp.domain.services.account.Account
import okhttp3.Request

class RequestToLog constructor(
    private val account: Account,
    private val buildType: String = "release"
) {
    fun maskUrl(request: Request): String = request.url.toString().run {
        if (buildType == "develop") this
        else replace(account.key, "*").replace(account.country, "*")
    }
}
