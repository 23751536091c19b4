/*
 * Declares a callback that receives an exception to handle.
 */
package com.telnezo.jp.core.data.request_handler.interceptors

interface ErrorInterceptor {
    fun intercept(exception: Exception)
}
