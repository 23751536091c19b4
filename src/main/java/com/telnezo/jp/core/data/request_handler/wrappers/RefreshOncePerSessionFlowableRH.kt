/*
 * Turns one request into a flow that first emits whatever the cache holds and then, only if the
 * session controller reports the request as not yet loaded in this session, emits a value fetched
 * through the cachable handler built over the source. Both reads turn any exception into null, so
 * one failing step does not stop the other. The flow fails only when neither step emitted
 * anything. A successful source load is reported to the session controller, so later collections
 * in the same session emit only the cached value.
 */
package com.telnezo.jp.core.data.request_handler.wrappers

import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.FlowableRequestHandler
import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.builder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RefreshOncePerSessionFlowableRH<R : Request, D>(
    source: RequestHandler<R, D>,
    private val cache: Cache<R, D>,
    private val requestsSessionController: RequestsSessionController
) : FlowableRequestHandler<R, D> {

    private val cachable = source.builder(cache).cachable().build()


    private fun throwException(request: R): D {
        throw Exception("RefreshOncePerSessionFlowableRH can't load any data for the following request $request")
    }

    private suspend fun tryToGetFromCache(request: R): D? {
        return try {
            cache.get(request)
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun tryToGetFromSource(request: R): D? {
        return try {
            cachable.handle(request).also {
                // The load is marked only after handle returns normally, so a failed fetch is
                // tried again on the next collection.
                requestsSessionController.dataLoaded(request)
            }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun handle(request: R): Flow<D> = flow {
        var hasDataLoaded = false

        // A cache that returns null and a cache that throws are both treated as a miss.
        tryToGetFromCache(request)?.run {
            emit(this)
            hasDataLoaded = true
        }

        // Example: a cache hit for a request already loaded this session emits once, while a cache
        // miss for a loaded request emits nothing and reaches the throw below.
        if (!requestsSessionController.isDataAlreadyLoadedInThisSession(request)) {
            tryToGetFromSource(request)?.let { data ->
                emit(data)
                hasDataLoaded = true
            }
        }

        // A collector can receive zero, one or two values, and it gets an exception only in the
        // zero case.
        if (!hasDataLoaded) throwException(request)
    }
}
