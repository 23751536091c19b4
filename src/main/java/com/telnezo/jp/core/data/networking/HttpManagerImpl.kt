/*
 * Wraps OkHttp calls in RxJava Singles for GET, form POST and multipart uploads. Each public
 * method returns a Single whose subscribe callback builds the request and runs it with the
 * blocking execute(), so the work happens on whichever thread subscribes, once per subscription.
 * GET and form POST first ask InternetConnectionService and fail with TimeoutException when
 * offline; the upload methods do not check. Plain requests share the injected httpClient, while
 * uploads build a fresh client with seven-minute timeouts and may install the injected socket
 * factory and trust manager. The companion helpers take the manager as a parameter to reach those
 * private fields.
 */
package com.telnezo.jp.core.data.networking

import android.os.Build
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class HttpManagerImpl(
    private val httpClient: OkHttpClient,
    private val internetConnectionService: InternetConnectionService,
    private val trustManager: X509TrustManager,
    private val sslSocketFactory: SSLSocketFactory
) : HttpManager {

    override fun get(url: String): Single<String> = when {
        // Connectivity is checked when get is called, not when the Single is subscribed, so a
        // Single made while online still tries the request later even if the network has gone.
        // Inside the lambda, this is the enclosing manager, handed to the companion helper.
        !internetConnectionService.isInternetAvailable() -> Single.error(TimeoutException())
        else -> Single.create(SingleOnSubscribe<String> { getAsync(url, this, it) })
    }

    override fun post(url: String, params: Map<String, String>): Single<String> = when {
        !internetConnectionService.isInternetAvailable() -> Single.error(TimeoutException())
        else -> Single.create(SingleOnSubscribe<String> { postFormAsync(params, url, this, it) })
    }

    /**
     * Unlike the other post, this emits the raw Response, so the subscriber owns it and must close
     * it or read its body to release the connection.
     */
    override fun post(url: String, params: Map<String, String>, headers: Map<String, String>): Single<Response> = when {
        !internetConnectionService.isInternetAvailable() -> Single.error(TimeoutException())

        else -> Single.create(SingleOnSubscribe<Response> {
            try {

                val formBuilder = FormBody.Builder()
                for (entry in params) {
                    // FormBody.Builder form-encodes each name and value in map order; an empty map
                    // gives an empty form body.
                    formBuilder.add(entry.key, entry.value)
                }
                val formBody = formBuilder.build()

                val request = Request.Builder()
                    .url(url)
                    .post(formBody)
                    .apply {
                        // Each entry becomes one header through addHeader, which appends rather
                        // than replacing an existing value of that name.
                        headers.forEach { key, value ->
                            addHeader(key, value)
                        }
                    }
                    .build()

                // Any exception from building or executing the request, such as an invalid URL or
                // an IOException, is caught below and emitted as the Single's error.
                it.onSuccess(httpClient.newCall(request).execute())
            } catch (e: Exception) {
                it.onError(e)
            }
        })
    }

    private companion object {

        @JvmStatic
        fun postFormAsync(params: Map<String, String>, url: String, manager: HttpManagerImpl, it: SingleEmitter<String>) {
            try {

                val formBuilder = FormBody.Builder()
                for (entry in params) {
                    formBuilder.add(entry.key, entry.value)
                }
                val formBody = formBuilder.build()

                val request = Request.Builder()
                    .url(url)
                    .post(formBody)
                    .build()

                // string() reads the whole body and closes it; any status code, 4xx and 5xx
                // included, yields its text as success, and a null body throws
                // NullPointerException, which the catch emits as an error.
                it.onSuccess(manager.httpClient.newCall(request).execute().body!!.string())
            } catch (e: Exception) {
                it.onError(e)
            }
        }

        @JvmStatic
        fun getAsync(url: String, manager: HttpManagerImpl, it: SingleEmitter<String>) {
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()

                // A missing body becomes an empty string instead of an error, and as with the form
                // POST the status code is not examined.
                it.onSuccess(manager.httpClient.newCall(request).execute().body?.string() ?: "")
            } catch (e: Exception) {
                it.onError(e)
            }
        }

        /**
         * Builds a multipart/form-data body with one text part per field, then the bytes as a part
         * named fileName whose file name is the current time in milliseconds. A mimeType that
         * cannot be parsed gives a null media type, so that part carries no Content-Type.
         */
        @JvmStatic
        fun sendBytesAsync(fields: Map<String, String>, mimeType: String, fileName: String, bytes: ByteArray, url: String, headers: Map<String, String>?, manager: HttpManagerImpl, it: SingleEmitter<Response>) {
            try {

                val multipartBuilder = MultipartBody.Builder()
                multipartBuilder.setType(MultipartBody.FORM)

                for (entry in fields) {
                    multipartBuilder.addFormDataPart(entry.key, entry.value)
                }

                val fileMediaType = mimeType.toMediaTypeOrNull()

                multipartBuilder.addFormDataPart(fileName, System.currentTimeMillis().toString(), bytes.toRequestBody(fileMediaType))
                val multipartBody = multipartBuilder.build()

                val request = Request.Builder()
                    .url(url)
                    .post(multipartBody)
                    .apply {
                        headers?.forEach { key, value ->
                            addHeader(key, value)
                        }
                    }
                    .build()

                // A new client is built for every upload, so it does not share httpClient's
                // connection pool or interceptors; here the injected socket factory and trust
                // manager are installed on every API level.
                val client = OkHttpClient.Builder()
                    .connectTimeout(7, TimeUnit.MINUTES) // connect timeout
                    .writeTimeout(7, TimeUnit.MINUTES) // write timeout
                    .readTimeout(7, TimeUnit.MINUTES)
                    .apply { sslSocketFactory(manager.sslSocketFactory, manager.trustManager) }
                    .build()

                it.onSuccess(client.newCall(request).execute())
            } catch (exception: Exception) {
                // Once the subscriber has disposed, onError is skipped so RxJava does not route
                // the exception to its global undeliverable-error handler.
                if (!it.isDisposed) it.onError(exception)
            }
        }

        /**
         * Same as sendBytesAsync except the part streams from the file under its own name, and the
         * custom SSL setup applies only below API 22 (LOLLIPOP_MR1).
         */
        @JvmStatic
        fun sendFileAsync(fields: Map<String, String>, mimeType: String, fileName: String, file: File, url: String, headers: Map<String, String>?, manager: HttpManagerImpl, it: SingleEmitter<Response>) {
            try {

                val multipartBuilder = MultipartBody.Builder()
                multipartBuilder.setType(MultipartBody.FORM)

                for (entry in fields) {
                    multipartBuilder.addFormDataPart(entry.key, entry.value)
                }

                val fileMediaType = mimeType.toMediaTypeOrNull()

                // asRequestBody opens the file only when the request is written, so a missing or
                // unreadable file fails inside execute() and is emitted as an error.
                multipartBuilder.addFormDataPart(fileName, file.name, file.asRequestBody(fileMediaType))
                val multipartBody = multipartBuilder.build()

                val request = Request.Builder()
                    .url(url)
                    .post(multipartBody)
                    .apply {
                        headers?.forEach { key, value ->
                            addHeader(key, value)
                        }
                    }
                    .build()

                val client = OkHttpClient.Builder()
                    .connectTimeout(7, TimeUnit.MINUTES) // connect timeout
                    .writeTimeout(7, TimeUnit.MINUTES) // write timeout
                    .readTimeout(7, TimeUnit.MINUTES)
                    .apply { if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) sslSocketFactory(manager.sslSocketFactory, manager.trustManager) }
                    .build()

                it.onSuccess(client.newCall(request).execute())
            } catch (exception: Exception) {
                if (!it.isDisposed) it.onError(exception)
            }
        }
    }

    /**
     * Nothing is sent until subscription, and each new subscription uploads again.
     */
    override fun sendBytes(
        url: String, filePartName: String, bytes: ByteArray, type: String, parts: Map<String, String>, headers: Map<String, String>?
    ): Single<Response> {
        return Single.create(
            SingleOnSubscribe<Response> { sendBytesAsync(parts, type, filePartName, bytes, url, headers, this, it) }
        )
    }

    override fun sendFile(
        url: String, filePartName: String, file: File, type: String, parts: Map<String, String>, headers: Map<String, String>?
    ): Single<Response> {
        return Single.create(
            SingleOnSubscribe<Response> { sendFileAsync(parts, type, filePartName, file, url, headers, this, it) }
        )
    }

    /**
     * Sends an audio recording to the form's action URL with the form's method, adding formInputs
     * as text fields and the file as part "file" typed audio/3gpp. Both action and method must be
     * present in formAttributes, and only a 204 response counts as success; it is emitted open for
     * the subscriber to close.
     */
    override fun uploadAudio(
        langUrl: String, path: File, formInputs: HashMap<String, String>, formAttributes: HashMap<String, String>
    ): Single<Response> {
        return Single.create(SingleOnSubscribe<Response> {
            try {

                // A missing key emits an error and returns from the subscribe lambda before any
                // request is built.
                val action = formAttributes["action"] ?: kotlin.run {
                    it.onError(Exception("Wrong upload data"))
                    return@SingleOnSubscribe
                }
                val method = formAttributes["method"] ?: kotlin.run {
                    it.onError(Exception("Wrong upload data"))
                    return@SingleOnSubscribe
                }

                val multipartBuilder = MultipartBody.Builder()

                multipartBuilder.setType(MultipartBody.FORM)

                for (entry in formInputs) {
                    multipartBuilder.addFormDataPart(entry.key, entry.value)
                }

                val fileMediaType = "audio/3gpp".toMediaTypeOrNull()

                multipartBuilder.addFormDataPart("file", path.name, path.asRequestBody(fileMediaType))

                val multipartBody = multipartBuilder.build()

                val request = Request.Builder()
                    .url(action)
                    .method(method, multipartBody)
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Origin", langUrl)
                    .build()

                // Same per-call client and API-22 rule as sendFileAsync, using this instance's own
                // socket factory and trust manager directly.
                val client = OkHttpClient.Builder()
                    .connectTimeout(7, TimeUnit.MINUTES) // connect timeout
                    .writeTimeout(7, TimeUnit.MINUTES) // write timeout
                    .readTimeout(7, TimeUnit.MINUTES)
                    .apply { if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) sslSocketFactory(sslSocketFactory, trustManager) }
                    .build()

                val response = client.newCall(request).execute()

                // Every other code, 200 included, is a failure; the response is closed first so
                // its connection is released before the error is emitted.
                if (response.code == 204)
                    it.onSuccess(response)
                else {
                    response.close()
                    it.onError(Exception("Upload Failed"))
                }

            } catch (exception: Exception) {
                if (!it.isDisposed) it.onError(exception)
            }
        })
    }
}
