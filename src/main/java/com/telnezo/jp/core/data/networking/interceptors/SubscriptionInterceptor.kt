/*
 * Parses each raw body as JSON with the subscription under data.Subscription and saves it on the
 * AccountManager, always returning null so the response passes through unchanged.
 */
package com.telnezo.jp.core.data.networking.interceptors

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.domain.account.AccountManager
import com.telnezo.jp.core.domain.models.session.Subscription
import com.telnezo.jp.utils.Logger

import okhttp3.Request
import okhttp3.Response

class SubscriptionInterceptor constructor(
    private val account: AccountManager,
    private val logger: Logger
): RawResponseInterceptor {

    override fun intercept(request: Request, rawResponse: String, response: Response): Response? {
        // If the body lacks data or is not JSON, this line throws, so nothing is saved and the
        // exception goes to the caller.
        val subscription = Gson().fromJson<SubscriptionResponse>(rawResponse, SubscriptionResponse::class.java).data.subscription
        account.setCurrentSubscription(subscription)
        logger.log("SubscriptionInterceptor has saved fresh data")
        return null
    }

    class SubscriptionResponse(
        val data: SubscriptionWrapper
    ) {
        class SubscriptionWrapper(
            @SerializedName("Subscription") val subscription: Subscription
        )
    }

}
