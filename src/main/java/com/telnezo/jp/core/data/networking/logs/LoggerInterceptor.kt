/*
 * OkHttp interceptor that lets the request proceed, then logs the mapped request text together
 * with the response status code, and returns the response unchanged.
 */
package com.telnezo.jp.core.data.networking.logs

import com.telnezo.jp.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response

class LoggerInterceptor(
    private val requestToLog: RequestToLog,
    private val logger: Logger
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Logging happens only after proceed returns, so a call that throws is never logged here.
        val response = chain.proceed(request)

        val message = requestToLog.map(request) + "\n Response code is " + response.code
        logger.log(message)

        return response
    }

}
