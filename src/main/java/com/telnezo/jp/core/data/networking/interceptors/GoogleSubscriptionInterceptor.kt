/*
 * Parses each raw response body as JSON whose data.GooglePlaySubscription field is saved on the
 * AccountManager, then returns null so the response is never replaced. A body without data, or one
 * that is not JSON, makes Gson or the property access throw, and the exception propagates to the
 * caller.
 */
package com.telnezo.jp.core.data.networking.interceptors

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.domain.account.AccountManager
import com.telnezo.jp.core.domain.models.session.GoogleSubscription
import com.telnezo.jp.utils.Logger

import okhttp3.Request
import okhttp3.Response

class GoogleSubscriptionInterceptor constructor(
    private val account: AccountManager,
    private val logger: Logger
): RawResponseInterceptor {

    override fun intercept(request: Request, rawResponse: String, response: Response): Response? {
        val subscriptionResponse = Gson().fromJson<GoogleSubscriptionResponse>(rawResponse, GoogleSubscriptionResponse::class.java)
        account.setCurrentGoogleSubscription(subscriptionResponse.data.subscription)
        logger.log("SubscriptionInterceptor has saved fresh data")
        return null
    }

    /**
     * Mirrors the JSON shape {"data": {"GooglePlaySubscription": ...}}.
     */
    class GoogleSubscriptionResponse(
        val data: SubscriptionWrapper
    ) {
        class SubscriptionWrapper(
            @SerializedName("GooglePlaySubscription") val subscription: GoogleSubscription
        )
    }

}
