package com.telnezo.jp.core.data.request_handler.wrappers

import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.builder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

/**
 *
 *  @param source - any RH (even RH with cache inside)
 *  @param cache - cache used for first load and further caching
 *
 *  1. if cache exists, then load fresh data for next time and return the cached data
 *  2. if cache doesn't exist, then load data from source, save it to cache and return it
 *  3. return null if both cache and source return null
 *  4. throw exceptions from source
 *
 */
class CacheFirstThenLoadFreshForNextTimeRH<R : Request, D>(
    source: RequestHandler<R, D>,
    private val cache: Cache<R, D>
) : RequestHandler<R, D> {

    /**
     * Both the miss path and the refresh go through this handler.
     */
    internal val cachable = source.builder(cache).cachable().build()

    private suspend fun tryLoadFreshDataForNextTime(request: R) {
        CoroutineScope(currentCoroutineContext().minusKey(Job)).run {
            launch {
                try {
                    cachable.handle(request)
                } catch (e: Exception) {
                    // Refresh errors are only logged, so the cached value is still returned.
                    e.printStackTrace()
                }
            }
        }
    }

    override suspend fun handle(request: R): D {
        // A cache read exception is not caught here and reaches the caller.
        val cached = cache[request]
        return if (cached == null) {
            cachable.handle(request)
        } else {
            // The refresh result is discarded; the caller gets the value read before it.
            tryLoadFreshDataForNextTime(request)
            cached
        }
    }

}
