/*
 * Declares a callback that receives a request of one Request subtype.
 */
package com.telnezo.jp.core.data.request_handler.interceptors

import com.telnezo.jp.core.data.request_handler.Request

interface RequestInterceptor<R : Request> {
    fun intercept(request: R)
}
