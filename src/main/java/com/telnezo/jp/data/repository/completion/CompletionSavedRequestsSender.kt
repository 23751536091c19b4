package com.telnezo.jp.data.repository.completion

import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestsSender
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage

/**
 * Sends the completion changes that failed earlier, oldest first. Each one is deleted only after
 * it was sent, so a failure keeps it and the rest for the next run.
 */
class CompletionSavedRequestsSender(
    requestsStorage: UnsuccessfulRequestsStorage,
    private val requestHandler: RequestHandler<ChangeCompletionRequest, Boolean>
) : SavedRequestsSender<ChangeCompletionRequest>(requestsStorage) {

    override suspend fun send() {
        requestsStorage.all(ChangeCompletionRequest::class.java)
            .sortedBy { it.timeUtc }
            .forEach {
                requestHandler.handle(it)
                requestsStorage.delete(it)
            }
    }
}
