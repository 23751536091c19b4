/*
 * Wraps a source handler with a cache fallback. Each request goes to the source first, and a
 * successful result is written to the cache before it is returned. If the source throws, the cache
 * is queried for the same request. Only when the cache also has nothing is an
 * OriginThenCacheException thrown, carrying the source's exception.
 */
package com.telnezo.jp.core.data.request_handler.wrappers

import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.utils.Log

class TryOriginThenCacheRH<R: Request, D>(private val source: RequestHandler<R, D>,
                                          private val cache: Cache<R, D>): RequestHandler<R, D> {
    private fun throwException(request: R): D {
        throw Exception("TryOriginThenCacheRequestHandler can't find data in local for the following request $request")
    }

    private fun throwCompositeException(request: R, originException: Exception): D {
        throw OriginThenCacheException("TryOriginThenCacheRequestHandler can't find data in local for the following request $request", originException)
    }

    /**
     * Cache write failures are logged and swallowed, so a good source result is still returned.
     */
    private suspend fun tryToSaveInCache(fromRemote: D) {
        try {
            cache.save(fromRemote)
        } catch (e: Exception) {
            Log.logException("Unable to save data in the cache", e)
            e.printStackTrace()
        }
    }

    override suspend fun handle(request: R): D {
        return try {
            val fromRemote = source.handle(request)
            tryToSaveInCache(fromRemote)
            fromRemote
        } catch (e: Exception) {
            Log.logException("Unable to get data from origin for the request $request: caused by $e", e)
            // A null cache result goes to a helper that always throws, so the return here never
            // completes.
            val fromCache = cache.get(request) ?: return throwCompositeException(request, e)
            fromCache
        }
    }

    class OriginThenCacheException(message: String? = null, val originException: Exception? = null): Exception(message)
}
