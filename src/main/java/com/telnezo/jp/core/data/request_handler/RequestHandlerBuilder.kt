/*
 * Composes a RequestHandler by repeated wrapping, where each chained call replaces the held
 * handler with a wrapper around it and all steps share the one cache. Later calls therefore end up
 * outermost: cachable().interceptable().build() yields IntercaptableRH around CachebleRH around
 * the original handler. The two flowable methods end the chain.
 */
package com.telnezo.jp.core.data.request_handler

import com.telnezo.jp.core.data.request_handler.interceptors.ErrorInterceptor
import com.telnezo.jp.core.data.request_handler.interceptors.RequestInterceptor
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstThenLoadFreshForNextTimeRH
import com.telnezo.jp.core.data.request_handler.wrappers.CacheThenOriginRH
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH
import com.telnezo.jp.core.data.request_handler.wrappers.IntercaptableRH
import com.telnezo.jp.core.data.request_handler.wrappers.RefreshOncePerSessionFlowableRH
import com.telnezo.jp.core.data.request_handler.wrappers.RefreshOncePerSessionRH
import com.telnezo.jp.core.data.request_handler.wrappers.TryOriginThenCacheRH

class RequestHandlerBuilder<R: Request, D>(
    private var requestHandler: RequestHandler<R, D>,
    private val cache: Cache<R, D>
) {

    fun build(): RequestHandler<R, D> {
        return requestHandler
    }

    fun cachable(): RequestHandlerBuilder<R, D> {
        // Returns the same builder instance, so steps mutate shared state rather than producing
        // independent builders; using a builder again after build() keeps stacking wrappers.
        requestHandler = CachebleRH(requestHandler, cache)

        return this
    }

    fun cacheFirst(): RequestHandlerBuilder<R, D> {
        requestHandler = CacheFirstRH(requestHandler, cache)

        return this
    }

    fun cacheFirstAndRefreshOncePerSessionFlowable(
        cessionController: RequestsSessionController
    ): FlowableRequestHandler<R, D> {
        // Terminal step that wraps the current stack into a flowable handler without updating
        // requestHandler, so the chain cannot continue from it.
        return RefreshOncePerSessionFlowableRH(requestHandler, cache, cessionController)
    }

    fun cacheFirstThenLoadFreshForNextTime(): RequestHandlerBuilder<R, D> {
        requestHandler = CacheFirstThenLoadFreshForNextTimeRH(requestHandler, cache)

        return this
    }

    /**
     * The flow, which will send us data from cache first and then with new data fetched from server
     * */
    fun cacheThenOrigin(): FlowableRequestHandler<R, D> {
        return CacheThenOriginRH(requestHandler, cache)
    }

    fun interceptable(
        errorInterceptors: ArrayList<ErrorInterceptor> = arrayListOf(),
        requestInterceptors: ArrayList<RequestInterceptor<R>> = arrayListOf()
    ): RequestHandlerBuilder<R, D> {
        // Both lists default to new empty lists, so a call with no arguments still adds the
        // wrapper layer.
        requestHandler = IntercaptableRH(requestHandler, errorInterceptors, requestInterceptors)

        return this
    }

    fun refreshOncePerSession(
        sessionController: RequestsSessionController
    ): RequestHandlerBuilder<R, D> {
        requestHandler = RefreshOncePerSessionRH(requestHandler, cache, sessionController)

        return this
    }

    fun tryOriginThenCache(): RequestHandlerBuilder<R, D> {
        requestHandler = TryOriginThenCacheRH(requestHandler, cache)

        return this
    }

}
