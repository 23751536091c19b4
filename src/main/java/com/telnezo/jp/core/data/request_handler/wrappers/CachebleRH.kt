/*
 * Passes each request to the source and stores the result in the cache before returning it. A
 * failed save is ignored, while source exceptions propagate unchanged.
 */
package com.telnezo.jp.core.data.request_handler.wrappers

import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.data.request_handler.RequestHandler

class CachebleRH<R : Request, D>(
    private val source: RequestHandler<R, D>,
    private val cache: Cache<R, D>
) : RequestHandler<R, D> {

    private suspend fun tryToSaveInCache(fromSource: D) = try {
        cache.save(fromSource)
    } catch (e: Exception) {
        /*May be add some loggin, who knows*/
    }

    override suspend fun handle(request: R): D {
        val fromSource = source.handle(request)
        tryToSaveInCache(fromSource)
        return fromSource
    }
}
