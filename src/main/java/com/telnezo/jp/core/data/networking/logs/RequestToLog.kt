/*
 * Turns an OkHttp request into a loggable string: the URL, with each occurrence of the account key
 * replaced by an asterisk.
 */
package com.telnezo.jp.core.data.networking.logs

import com.telnezo.jp.core.domain.account.Account
import okhttp3.Request

class RequestToLog(
    private val account: Account,
    private val buildType: String = "release"
) {

    private fun clearPrivateData(request: String): String {
        return request
            .replace(account.key, "*")
    }

    private fun isNeedClearPrivateData(): Boolean {
        // Masking applies for the default "release" and for every other value except exactly
        // "develop".
        return buildType != "develop"
    }

    fun map(request: Request): String {
        val mapped = request.url.toString()

        return if (isNeedClearPrivateData()) clearPrivateData(mapped) else mapped
    }

}
