/*
 * Retrofit interface that posts a registration token and key as form fields to a fixed path and
 * returns the raw response.
 */
package com.telnezo.jp.services.firebaseNotificationsService

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FirebaseNotificationsAPI {

    /**
     * With a Response return type, HTTP error codes come back in the result instead of throwing.
     */
    @FormUrlEncoded
    @POST(REGISTRATION_ID)
    suspend fun sendRegistrationId(
        @Field("registrationToken") registrationId: String,
        @Field("key") key: String
    ): Response<ResponseBody>

    companion object {
        const val REGISTRATION_ID = "/json/v2/registration-token-id"
    }
}
