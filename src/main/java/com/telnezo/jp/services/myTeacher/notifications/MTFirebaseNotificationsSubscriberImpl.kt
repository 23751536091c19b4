/*
 * Sends this device's Firebase messaging registration token to the server. subscribe either uses
 * the given token as is or first fetches the current one from FirebaseMessaging. Both paths end in
 * the same asynchronous form POST, which carries the token, the API key and the platform type.
 * Results are only logged; nothing is returned or retried.
 */
package com.telnezo.jp.services.myTeacher.notifications

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.telnezo.jp.R
import com.telnezo.jp.services.myTeacher.data.MTApiKey
import com.telnezo.jp.utils.Logger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MTFirebaseNotificationsSubscriberImpl(
    private val context: Context,
    private val httpClient: OkHttpClient,
    private val mtApiKey: MTApiKey,
    private val logger: Logger,
) : MTFirebaseNotificationsSubscriber {

    // Without a given id the current Firebase token is loaded first
    override fun subscribe(registrationId: String?) {
        if (registrationId != null) {
            internalSendRegistrationId(registrationId)
        } else {
            loadAndSendRegistrationId()
        }
    }

    /**
     * enqueue runs the call on OkHttp's own threads and returns at once; onFailure covers only I/O
     * errors, so HTTP error codes still reach onResponse and are just logged.
     */
    private fun internalSendRegistrationId(registrationId: String) {
        logger.log("Sending Firebase registrationId")

        val request = buildRequest(registrationId)
        val call = httpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                logger.error("Error while sending Firebase registrationID to server: ${e.message}")
                logger.logException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                logger.log(
                    "Sending Firebase registrationId result: " +
                            "Code: ${response.code}; " +
                            "Message ${response.message}"
                )
                // The body is never read, so closing the response releases its connection.
                response.close()
            }
        })
    }

    private fun buildRequest(registrationId: String): Request {
        // Uses the same path as FirebaseNotificationsAPI.REGISTRATION_ID, but this request also
        // adds a type field.
        val baseUrl = context.getString(R.string.my_teacher_base_url) + "/json/v2/registration-token-id"
        val body =
            FormBody.Builder()
                .add("registrationToken", registrationId)
                .add("key", mtApiKey.get())
                .add("type", "android")
                .build()

        return Request.Builder()
            .url(baseUrl)
            .method("POST", body)
            .build()
    }

    private fun loadAndSendRegistrationId() {
        logger.log("Loading Firebase registrationId for sending to server")
        FirebaseMessaging.getInstance().token.addOnCompleteListener(object : OnCompleteListener<String> {
            override fun onComplete(task: Task<String>) {
                // A failed token fetch returns here without logging or sending anything.
                if (!task.isSuccessful) return

                logger.log("Firebase registrationId is loaded: ${task.result}")
                internalSendRegistrationId(task.result)
            }
        })
    }
}
