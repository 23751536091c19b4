/*
 * Logs each HTTP call's URL, masked by RequestToLog, together with its response code at error
 * level once the response has arrived.
 */
package com.telnezo.jp.data.network.logs

import com.telnezo.jp.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class LoggerInterceptor(
    private val requestToLog: RequestToLog,
    private val logger: Logger
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Logging comes after proceed, so a call that throws is never logged.
        val response = chain.proceed(request)
        logger.e(requestToLog.maskUrl(request) + "\n Response code is ${response.code}")
        return response
    }
}
