/*
 * Forwards each request to the child handler. When the child throws, the request is recorded as
 * unsuccessful and the same exception is rethrown, so callers still see the failure.
 */
package com.telnezo.jp.core.data.request_handler.wrappers

import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage

class StoredRH<R : Request, D>(
    private val childRequestHandler: RequestHandler<R, D>,
    private val requestSaver: UnsuccessfulRequestsStorage
) : RequestHandler<R, D> {

    override suspend fun handle(request: R): D {
        return try {
            childRequestHandler.handle(request)
        } catch (e: Exception) {
            // If save itself throws, that exception replaces the original one.
            requestSaver.save(request)
            throw e
        }
    }
}
