/*
 * Registers this device's Firebase token with the language's server, or asks the server to delete
 * it, using asynchronous OkHttp POST requests. subscribe either sends a given token or first
 * fetches the current one from FirebaseMessaging; both paths end in internalSendRegistrationId,
 * which saves the token locally before posting it. removeToken reads the token from the account
 * and clears the saved copy once the server answers. No request is made when the language has an
 * empty base URL.
 */
package com.telnezo.jp.services.notifications

import com.google.firebase.messaging.FirebaseMessaging
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.account.AccountManager
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.utils.BuildSettings
import com.telnezo.jp.utils.Logger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class FirebaseNotificationsSubscriberImpl(
    private val buildSettings: BuildSettings,
    private val httpClient: OkHttpClient,
    private val account: Account,
    private val accountManager: AccountManager,
    private val language: Language,
    private val logger: Logger
) : FirebaseNotificationsSubscriber {

    private fun buildRequest(registrationId: String, subscribe: Boolean): Request {
        // The flag picks the endpoint: true builds a URL ending in firebase_add_token, false one
        // ending in firebase_delete_token, both carrying the account key.
        val subscribeOrUnsubscribe = if (subscribe) "add" else "delete"
        val url = "${language.baseUrl}learningcenter/json/firebase_${subscribeOrUnsubscribe}_token?key=${account.key}"

        val formBody = FormBody.Builder()
            .add("token", registrationId)
            .add("deviceType", "android")
            .add("version", buildSettings.getVersionCode())
            .add("type", "android")
            .build()

        return Request.Builder()
            .url(url)
            .method("POST", formBody)
            .build()
    }

    private fun internalSendRegistrationId(registrationId: String) {
        logger.log("Sending Firebase registrationId")

        // The token is saved before the request, so it stays saved even when the upload fails.
        accountManager.saveFirebaseToken(registrationId)

        val newCall = httpClient.newCall(buildRequest(registrationId, true))
        newCall.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                logger.error("Error while sending Firebase registrationID to server: ${e.message}")
                logger.logException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response after logging; the status code is only logged, so an
                // error response is not retried.
                response.use { logger.log("Sending Firebase registrationId result: Code: ${it.code}; Message ${it.message}") }
            }
        })
    }

    private fun loadAndSendRegistrationId() {
        logger.log("Loading Firebase registrationId for sending to server")

        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // A failed token fetch is dropped without sending or logging anything.
            if (!it.isSuccessful) {
                return@addOnCompleteListener
            }

            logger.log("Firebase registrationId is loaded: " + it.result)
            internalSendRegistrationId(it.result!!)
        }
    }

    override fun removeToken() {
        logger.log("Sending Firebase remove token")

        val registrationId = account.firebaseToken
        // With an empty stored token there is nothing to delete, so no request is sent.
        if (registrationId.isNotEmpty()) {
            val newCall = httpClient.newCall(buildRequest(registrationId, false))
            newCall.enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    logger.error("Error while remove Firebase registrationID to server: ${e.message}")
                    logger.logException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The saved token is cleared on any HTTP response, error codes included, but
                    // kept when the request fails outright.
                    accountManager.saveFirebaseToken("")

                    response.use { logger.log("Remove Firebase registrationId result: Code: ${it.code}; Message ${it.message}") }
                }
            })
        }
    }

    override fun subscribe(registrationId: String?) {
        if (language.baseUrl.isEmpty()) return

        // Without a given id, the current token is fetched from Firebase first
        if (registrationId != null) {
            internalSendRegistrationId(registrationId)
        } else {
            loadAndSendRegistrationId()
        }
    }

}
