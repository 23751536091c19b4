/*
 * Supplies the delete-and-retake ViewModel with its request handler, logger, database and time
 * tracker. It passes them through unchanged and lets the ViewModel use its default coroutine
 * dispatchers.
 */
package com.telnezo.jp.assignments.screens.delete_retake

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.utils.Logger

class DeleteAndRetakeViewModelFactory(
    private val takeAssignmentRequestHandler: RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>,
    private val logger: Logger,
    private val database: Database,
    private val timeTracker: TimeTracker
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast ignores modelClass, so this factory must only be asked for
        // DeleteAndRetakeViewModel; any other class fails when the caller uses the result.
        return DeleteAndRetakeViewModel(takeAssignmentRequestHandler, logger, database, timeTracker) as T
    }
}
