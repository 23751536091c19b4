/*
 * Resolves a request to a single value from the cache and the source, with session tracking
 * deciding the path. On the first load in a session, a cached value is returned at once while the
 * source refreshes in the background. With no cached value, the caller waits for the source. Later
 * calls in the session read the cache and fall back to the source only on a miss.
 */
package com.telnezo.jp.core.data.request_handler.wrappers

import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.builder
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RefreshOncePerSessionRH<R : Request, D>(
    source: RequestHandler<R, D>,
    private val cache: Cache<R, D>,
    private val sessionController: RequestsSessionController
) : RequestHandler<R, D> {

    private val requestHandler = source.builder(cache)
        .cachable()
        .build()

    private suspend fun firstLoading(request: R): D {
        // Unlike the flowable variant, a throwing cache.get here propagates to the caller instead
        // of counting as a miss.
        return cache.get(request)?.also {
            launchRefreshingData(request)
        } ?: loadDataFromSource(request)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private suspend fun launchRefreshingData(request: R) {
        // The refresh is not tied to the caller's scope. Its failures are only printed, so the
        // request stays unmarked and the next call again takes the first-loading path.
        GlobalScope.launch {
            try {
                loadDataFromSource(request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun loadDataFromSource(request: R): D {
        return requestHandler.handle(request).also {
            sessionController.dataLoaded(request)
        }
    }

    private suspend fun repeatedLoading(request: R): D {
        // If the cache was emptied after a load earlier in the session, the call falls back to the
        // source.
        return cache.get(request) ?: loadDataFromSource(request)
    }

    override suspend fun handle(request: R): D {
        return if(sessionController.isDataAlreadyLoadedInThisSession(request)) {
            repeatedLoading(request)
        } else {
            firstLoading(request)
        }
    }
}
