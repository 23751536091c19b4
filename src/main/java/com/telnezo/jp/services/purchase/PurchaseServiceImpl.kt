package com.telnezo.jp.services.purchase

import android.content.Context
import com.telnezo.jp.R
import com.telnezo.jp.core.domain.models.LanguageManager
import com.telnezo.jp.domain.callbacks.DataCallback
import com.telnezo.jp.models.InnovativeError
import com.telnezo.jp.domain.purchases.utils.SubscriptionIdUtils
import com.telnezo.jp.domain.services.purchase.PurchaseService
import com.telnezo.jp.utils.Logger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Confirms a store purchase with the server of the subscription's language; the server's reply
 * text goes to the callback.
 */
class PurchaseServiceImpl(
    private val context: Context,
    private val logger: Logger,
    private val languageManager: LanguageManager
) : PurchaseService {

    private val httpClient = OkHttpClient()

    override fun confirmSubscriptionPurchase(
        apikey: String?,
        subscriptionId: String?,
        token: String?,
        callback: DataCallback<String>
    ) {
        val id = subscriptionId ?: ""
        logger.info("Confirmation of \"$id\" subscription")
        // The host comes from the language part of the subscription id, not from the base URL.
        val language = SubscriptionIdUtils.getLanguageFromSubscriptionId(id)
        val url = languageManager.getUrlForLanguage(language) + context.getString(R.string.url_confirm_purchase)
        val body = FormBody.Builder()
            .add("apikey", apikey ?: "")
            .add("subscriptionId", id)
            .add("token", token ?: "")
            .build()
        val request = Request.Builder().url(url).post(body).header("Cache-Control", "no-cache").build()

        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                logger.logException("Confirm subscription failed", e)
                callback.onError(InnovativeError("error"))
            }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() ?: "" }
                logger.info("Confirm subscription response content: $text")
                callback.onResult(text)
            }
        })
    }
}
