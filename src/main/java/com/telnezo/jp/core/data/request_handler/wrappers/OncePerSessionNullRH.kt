/*
 * Skips the source and returns null for requests the session controller reports as already loaded;
 * otherwise it loads them and marks them as loaded.
 */
package com.telnezo.jp.core.data.request_handler.wrappers

import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController

class OncePerSessionNullRH<R : Request, D>(
    private val source: RequestHandler<R, D>,
    private val sessionController: RequestsSessionController
) : RequestHandler<R, D?> {

    private suspend fun loadDataFromSource(request: R): D {
        val result = source.handle(request)
        // The request is marked only after the source returns, so a throwing source leaves it
        // unmarked and a later call tries again.
        sessionController.dataLoaded(request)
        return result
    }

    override suspend fun handle(request: R): D? = if (
        !sessionController.isDataAlreadyLoadedInThisSession(request)
    ) loadDataFromSource(request) else null
}
