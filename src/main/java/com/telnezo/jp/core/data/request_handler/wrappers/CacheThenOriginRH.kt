/*
 * Wraps a request handler so the returned flow first emits any cached value for the request, then
 * asks the source, saves its result to the cache and emits that too. Cache read and save failures
 * are swallowed, and a source failure reaches the collector only when the cache gave nothing.
 */
package com.telnezo.jp.core.data.request_handler.wrappers

import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.FlowableRequestHandler
import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.data.request_handler.RequestHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class CacheThenOriginRH<R : Request, D>(
    private val source: RequestHandler<R, D>,
    private val cache: Cache<R, D>
) : FlowableRequestHandler<R, D> {

    /**
     * Any exception from the cache read counts as a miss, so handle cannot tell a failed read from
     * an empty cache.
     */
    private suspend fun tryToGetFromCache(request: R) = try {
        cache.get(request)
    } catch (e: Exception) {
        null
    }

    private suspend fun FlowCollector<D>.tryToGetFromRemoteAndSaveInCache(
        request: R, fromCache: D?
    ) {
        try {
            val fromSource = source.handle(request)
            // The save runs before emit, and a failed save still lets the fresh value reach the
            // collector.
            tryToSaveInCache(fromSource)
            emit(fromSource)
        } catch (e: Exception) {
            // The error is only surfaced when there was nothing cached to show
            if (fromCache == null) throw e
        }
    }

    private suspend fun tryToSaveInCache(fromSource: D) = try {
        cache.save(fromSource)
    } catch (e: Exception) {
    }

    override suspend fun handle(request: R): Flow<D> = flow {
        val fromCache = tryToGetFromCache(request)
        fromCache?.let { emit(it) }
        tryToGetFromRemoteAndSaveInCache(request, fromCache)
    }
}
