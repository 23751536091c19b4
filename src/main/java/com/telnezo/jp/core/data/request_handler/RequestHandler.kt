/*
 * Core contract that turns a request into data, plus extensions that start a builder chain over a
 * cache or wrap the handler in StoredRH with an unsuccessful-requests storage.
 */
package com.telnezo.jp.core.data.request_handler

import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage
import com.telnezo.jp.core.data.request_handler.wrappers.StoredRH

interface RequestHandler<R : Request, D> {

    suspend fun handle(request: R): D

}

fun <R : Request, D> RequestHandler<R, D>.builder(cache: Cache<R, D>): RequestHandlerBuilder<R, D> {
    return RequestHandlerBuilder(this, cache)
}

fun <R : Request, D> RequestHandler<R, D>.storable(
    storage: UnsuccessfulRequestsStorage,
): StoredRH<R, D> {
    return StoredRH(this, storage)
}
