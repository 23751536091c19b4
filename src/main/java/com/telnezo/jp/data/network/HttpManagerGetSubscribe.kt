/*
 * Single source whose subscribe step builds an OkHttp request inside a try block and passes any
 * exception caught there to the emitter through onError. It never calls onSuccess.
 */
package com.telnezo.jp.data.network

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import okhttp3.Request

internal class HttpManagerGetSubscribe<T> : SingleOnSubscribe<T> {
    @Throws(Exception::class)
    override fun subscribe(singleEmitter: SingleEmitter<T>) {
        try {
            val request = Request.Builder()
                    .url((null as String?)!!)
                    .build()
            throw NullPointerException()
        } catch (e: Exception) {
            singleEmitter.onError(e)
        }
    }

}
