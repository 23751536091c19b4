package com.telnezo.jp.core.data.request_handler.wrappers

import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.data.request_handler.RequestHandler

/**
 *
 *  @param source - any RH (even RH with cache inside)
 *  @param cache - used cache
 *
 *  1. if cache exists, then return it
 *  2. if cache doesn't exists, then load data from source, save it to cache and return it
 *  3. return null if both cache and source return null
 *  4. throw exceptions from source
 *  NOTE: if the cache saving throws an exception, the data will still be returned as usual, but the error will be caught with e.printStackTrace()
 *
 */
class CacheFirstRH<R : Request, D>(
    private val source: RequestHandler<R, D>,
    private val cache: Cache<R, D>,
) : RequestHandler<R, D> {

    private suspend fun tryToGetFromCache(request: R) : D? {
        return try {
            cache[request]
        } catch (e: Exception) {
            // A failing cache read is treated as a miss, so the request falls through to source
            // instead of failing.
            null
        }
    }

    private suspend fun tryToSaveInCache(fromSource: D) {
        try {
            cache.save(fromSource)
        } catch (e: Exception) {
            // Save failures are only logged, so loaded data is still returned.
            e.printStackTrace()
        }
    }

    override suspend fun handle(request: R): D {
        // Source is called only on a cache miss, and its exceptions are not caught here.
        return tryToGetFromCache(request) ?: source.handle(request).also { tryToSaveInCache(it) }
    }

}
