/*
 * OkHttp interceptor that reads each response body as a string and passes it to every
 * RawResponseInterceptor in list order. Each listener may replace the response that the next one
 * receives and that is finally returned.
 */
package com.telnezo.jp.core.data.networking.interceptors

import com.telnezo.jp.utils.expansions.getRawString

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RawResponseWrapperInterceptor constructor(private val realInterceptors: List<@JvmSuppressWildcards RawResponseInterceptor>): Interceptor {

    private fun notifyListeners(request: Request, raw: String, response: Response): Response {
        var result = response
        realInterceptors.forEach {
            try {
                // A throwing listener is skipped, and later ones still run with the latest
                // response.
                it.intercept(request, raw, result)?.let {  result = it }
            } catch (e: Exception) {}
        }
        return result
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        try {
            val raw = response.getRawString()
            notifyListeners(request, raw, response).let { response = it }
        } catch (e: Exception) {}
        return response
    }

}
