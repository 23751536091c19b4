/*
 * Declares RxJava network calls, each returning a Single: fetching a body as a String, uploading a
 * File or byte array under a key and file name, and a request with headers and parameters
 * returning the OkHttp Response.
 */
package com.telnezo.jp.domain.data.network

import io.reactivex.Single
import java.io.File
import okhttp3.Response

interface HttpManager {

    fun fetchString(url: String, headers: Map<String, String>): Single<String>

    /**
     * Upload params may be null, unlike those of requestWithHeaders.
     */
    fun uploadFile(
        url: String,
        fileKey: String,
        file: File,
        fileName: String,
        headers: Map<String, String>,
        params: Map<String, String>?
    ): Single<Response>

    fun uploadBytes(
        url: String,
        fileKey: String,
        bytes: ByteArray,
        fileName: String,
        headers: Map<String, String>,
        params: Map<String, String>?
    ): Single<Response>

    fun requestWithHeaders(
        url: String,
        headers: Map<String, String>,
        params: Map<String, String>
    ): Single<Response>
}
