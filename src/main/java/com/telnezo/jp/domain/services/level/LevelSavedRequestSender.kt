package com.telnezo.jp.domain.services.level

import android.annotation.SuppressLint
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.SavedRequestsSender
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.UnsuccessfulRequestsStorage
import com.telnezo.jp.domain.services.level.requestHandlers.ChangeLevelRequest

@SuppressLint("CheckResult")
class LevelSavedRequestSender(
    requestsStorage: UnsuccessfulRequestsStorage,
    private val requestHandler: RequestHandler<ChangeLevelRequest, *>
) : SavedRequestsSender<ChangeLevelRequest>(requestsStorage) {

    /**
     * Only the newest saved ChangeLevelRequest by timeUtc is sent; older saved ones are removed
     * from storage along with it. Empty storage returns without sending.
     */
    override suspend fun send() {
        val savedRequests = requestsStorage.all(ChangeLevelRequest::class.java)
        val changeLevelRequest = savedRequests
            .maxByOrNull { it.timeUtc } ?: return

        requestHandler.handle(changeLevelRequest)
        // Deleted only after handle returns, so a throwing handle keeps the request stored for a
        // later send.
        savedRequests.forEach { requestsStorage.delete(it) }
    }
}
