/*
 * A listener gets each body as text, and a non-null return replaces the response.
 */
package com.telnezo.jp.core.data.networking.interceptors

import okhttp3.Request
import okhttp3.Response

interface RawResponseInterceptor {
    fun intercept(request: Request, rawResponse: String, response: Response): Response?
}
