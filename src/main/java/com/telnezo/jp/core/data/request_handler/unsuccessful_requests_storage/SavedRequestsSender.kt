/*
 * Base for classes that send the stored requests of type R again from the given storage.
 */
package com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage

import com.telnezo.jp.core.data.request_handler.Request

abstract class SavedRequestsSender<R : Request>(
    val requestsStorage: UnsuccessfulRequestsStorage
) {
    abstract suspend fun send()
}
