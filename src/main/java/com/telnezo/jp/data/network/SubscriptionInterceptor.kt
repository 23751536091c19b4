/*
 * OkHttp interceptor that lets each request proceed unchanged and then attempts to parse the
 * response body as a SubscriptionResponse. The parsed result is discarded, and the response is
 * returned as received.
 */
package com.telnezo.jp.data.network

import com.google.gson.Gson
import com.telnezo.jp.domain.services.account.Account
import com.telnezo.jp.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response

class SubscriptionInterceptor(
        private val account: Account,
        private val logger: Logger) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = chain.proceed(request)
        try {
            // peekBody copies the body without consuming it, so callers can still read the
            // returned response.
            val json = response.peekBody(Long.MAX_VALUE).string()

            Gson().fromJson<SubscriptionResponse>(json, SubscriptionResponse::class.java)
        } catch (e: Exception) {}


        return response
    }


    class SubscriptionResponse {
        class SubscriptionWrapper
    }
}
