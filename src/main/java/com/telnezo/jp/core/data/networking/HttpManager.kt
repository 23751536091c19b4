/*
 * Declares HTTP calls whose results arrive through RxJava Singles: get and the two-argument post
 * yield a String, while the header-taking post, multipart sends and audio upload yield the OkHttp
 * Response.
 */
package com.telnezo.jp.core.data.networking

import io.reactivex.Single
import okhttp3.Response
import java.io.File

interface HttpManager {
    fun get(url: String): Single<String>
    fun post(url: String, params: Map<String, String>): Single<String>
    fun post(url: String, params: Map<String, String>, headers: Map<String, String>): Single<Response>
    /**
     * headers may be null here, unlike in post.
     */
    fun sendFile(url: String, filePartName: String, file: File, type: String, parts: Map<String, String>, headers: Map<String, String>?): Single<Response>
    fun sendBytes(url: String, filePartName: String, bytes: ByteArray, type: String, parts: Map<String, String>, headers: Map<String, String>?): Single<Response>
    fun uploadAudio(langUrl: String, path: File, formInputs: HashMap<String, String>, formAttributes: HashMap<String, String>): Single<Response>
}
