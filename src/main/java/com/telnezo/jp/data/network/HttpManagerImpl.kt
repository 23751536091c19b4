/*
 * Implements HttpManager over OkHttp, wrapping each blocking call in an RxJava Single that runs
 * only when subscribed. fetchString and requestWithHeaders first check connectivity and fail at
 * once with TimeoutException when offline. They then POST a form body built from params through
 * the injected httpClient. The two upload methods skip that check and POST a multipart body
 * through a freshly built client with long timeouts. Any exception while building or executing a
 * request reaches the subscriber through onError.
 */
package com.telnezo.jp.data.network

import android.os.Build
import com.telnezo.jp.domain.data.network.HttpManager
import com.telnezo.jp.domain.services.internet.InternetConnectionService
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class HttpManagerImpl(
        private val httpClient: OkHttpClient,
        private val internetConnectionService: InternetConnectionService,
        private val trustManager: X509TrustManager,
        private val sslSocketFactory: SSLSocketFactory
) : HttpManager {

    override fun fetchString(url: String, params: Map<String, String>): Single<String> {
        // The check runs when the method is called, not on subscription, so a Single built while
        // offline fails even if it is subscribed after the connection returns.
        if(!internetConnectionService.isConnected()) {
            return Single.error(TimeoutException())
        }
        // Single.create runs this block on the subscribing thread, and execute() blocks that
        // thread until the response arrives.
        return Single.create(SingleOnSubscribe<String> { emitter ->
            try {
                val formBuilder = FormBody.Builder()
                // Fields go in the map's iteration order, so {"a": "1", "b": "2"} produces the
                // body a=1&b=2.
                for ((key, value) in params) {
                    formBuilder.add(key, value)
                }
                val body = formBuilder.build()
                val request = Request.Builder()
                        .url(url)
                        .method("POST", body)
                        .build()
                // Any HTTP status counts as success, so the body text of a 500 is emitted just
                // like that of a 200. A null body makes !! throw, and the catch turns that into
                // onError.
                val response = httpClient.newCall(request).execute().body
                emitter.onSuccess(response!!.string())
            } catch (e: Exception) {
                emitter.onError(e)
            }
        })
    }

    /**
     * Emits the whole Response, so the subscriber owns it and must close it or consume its body.
     */
    override fun requestWithHeaders(url: String, params: Map<String, String>, headers: Map<String, String>): Single<Response> {
        if(!internetConnectionService.isConnected()) {
            return Single.error(TimeoutException())
        }
        return Single.create(SingleOnSubscribe<Response> { emitter ->
            try {
                val formBuilder = FormBody.Builder()
                for ((key, value) in params) {
                    formBuilder.add(key, value)
                }
                val body = formBuilder.build()
                val request = Request.Builder()
                        .url(url)
                        .method("POST", body)
                        .apply {
                            headers.forEach { addHeader(it.key, it.value) }
                        }.build()
                emitter.onSuccess(httpClient.newCall(request).execute())
            } catch (e: Exception) {
                emitter.onError(e)
            }
        })
    }

    override fun uploadFile(url: String, filePartName: String, file: File, type: String, parts: Map<String, String>, headers: Map<String, String>?): Single<Response> {
        // Unlike the form calls, no connectivity check is made, so being offline surfaces only as
        // an exception from execute().
        return Single.create(SingleOnSubscribe<Response> { e ->
            try {
                val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                for ((key, value) in parts) {
                    // Each plain part is sent as form-data with no filename and no Content-Type.
                    multipartBuilder.addPart(MultipartBody.Part.createFormData(key, null, RequestBody.create(null, value)))
                }
                // toMediaTypeOrNull yields null for an unparsable type string, and the file part
                // is then sent without a Content-Type.
                val mediaType = type.toMediaTypeOrNull()
                // The file is read while the request is written, so a missing or unreadable file
                // fails inside execute() and reaches the catch.
                multipartBuilder.addPart(MultipartBody.Part.createFormData(filePartName, file.name, RequestBody.create(mediaType, file)))
                val multipartBody = multipartBuilder.build()

                val request = Request.Builder()
                        .url(url)
                        .method("POST", multipartBody)
                        .apply { headers?.forEach { addHeader(it.key, it.value) } }
                        .build()

                // Uploads use a fresh client, so httpClient's settings and interceptors don't
                // apply. The read, connect and write
                // timeouts are each 7 minutes.
                val builder = OkHttpClient.Builder()
                        .readTimeout(7, TimeUnit.MINUTES)
                        .connectTimeout(7, TimeUnit.MINUTES)
                        .writeTimeout(7, TimeUnit.MINUTES)

                // Below API 22 the injected socket factory and trust manager are set on the upload
                // client. On later versions the builder's defaults apply.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) builder.sslSocketFactory(sslSocketFactory, trustManager)

                val client = builder.build()

                val post = client.newCall(request).execute()
                e.onSuccess(post)
            } catch (ex: Exception) {
                // Once the subscriber has disposed, the error is dropped rather than passed to
                // onError, which in RxJava 2 would route it to RxJavaPlugins as undeliverable.
                if (!e.isDisposed) e.onError(ex)
            }
        })
    }

    override fun uploadBytes(url: String, filePartName: String, bytes: ByteArray, type: String, parts: Map<String, String>,
                             headers: Map<String, String>?): Single<Response> {
        return Single.create(SingleOnSubscribe<Response> { emitter ->
            try {
                val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

                for ((key, value) in parts) {
                    multipartBuilder.addPart(MultipartBody.Part.createFormData(key, null, RequestBody.create(null, value)))
                }

                val mediaType = type.toMediaTypeOrNull()
                // The file part's filename is the current time in milliseconds as decimal text, so
                // two uploads in the same millisecond carry the same filename.
                multipartBuilder.addPart(MultipartBody.Part.createFormData(filePartName, System.currentTimeMillis().toString(), RequestBody.create(mediaType, bytes)))

                val multipartBody = multipartBuilder.build()

                val request = Request.Builder()
                        .url(url)
                        .method("POST", multipartBody)
                        .apply { headers?.forEach { addHeader(it.key, it.value) } }
                        .build()

                // Same standalone client as uploadFile: 7-minute timeouts, with httpClient's
                // settings and interceptors not applied.
                val builder = OkHttpClient.Builder()
                        .readTimeout(7, TimeUnit.MINUTES)
                        .connectTimeout(7, TimeUnit.MINUTES)
                        .writeTimeout(7, TimeUnit.MINUTES)
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) builder.sslSocketFactory(sslSocketFactory, trustManager)
                val client = builder.build()

                val post = client.newCall(request).execute()

                emitter.onSuccess(post)
            } catch (ex: Exception) {
                if (!emitter.isDisposed) emitter.onError(ex)
            }
        })
    }

}
