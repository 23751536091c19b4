/*
 * Decorates a RequestHandler. Each request interceptor sees the request, in list order, before the
 * child handler runs. Any Exception from the interceptors or the child goes to every error
 * interceptor and is then rethrown, so the caller still receives the failure.
 */
package com.telnezo.jp.core.data.request_handler.wrappers

import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.interceptors.ErrorInterceptor
import com.telnezo.jp.core.data.request_handler.interceptors.RequestInterceptor

class IntercaptableRH<D, R : Request>(
    private val childStrategy: RequestHandler<R, D>,
    private val errorInterceptors: ArrayList<ErrorInterceptor> = arrayListOf(),
    private val requestInterceptors: ArrayList<RequestInterceptor<R>> = arrayListOf(),
) : RequestHandler<R, D> {

    private fun interceptError(e: Exception) {
        errorInterceptors.forEach {
            it.intercept(e)
        }
    }

    private fun interceptRequest(request: R) {
        requestInterceptors.forEach {
            it.intercept(request)
        }
    }

    override suspend fun handle(request: R): D {
        // A throwing request interceptor keeps the child from running, and its exception is
        // reported like a child failure.
        return try {
            interceptRequest(request)
            childStrategy.handle(request)
        } catch (e: Exception) {
            // CancellationException is also an Exception, so cancellation reaches the error
            // interceptors too; an error interceptor that throws replaces e and skips the rest.
            interceptError(e)
            // rethrow e
            throw e
        }
    }
}
