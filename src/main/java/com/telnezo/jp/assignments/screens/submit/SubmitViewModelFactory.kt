/*
 * Builds a SubmitViewModel from seven collaborators given at construction: request handlers for
 * grading, completing and fetching upload-media data, plus a database, logger, time tracker and
 * HTTP manager. Each create call constructs a new SubmitViewModel, and all of them share these
 * same dependency instances.
 */
package com.telnezo.jp.assignments.screens.submit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.CompleteAssignmentRequest
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse
import com.telnezo.jp.assignments.data.requests.GradeAssignmentRequest
import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.assignments.data.responses.CompleteAssignmentResponse
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker
import com.telnezo.jp.core.data.networking.HttpManager
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.utils.Logger

class SubmitViewModelFactory(
    private val gradeRequestHandler: RequestHandler<GradeAssignmentRequest, AssignmentResult>,
    private val completeRequestHandler: RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data>,
    private val database: Database,
    private val logger: Logger,
    private val timeTracker: TimeTracker,
    private val httpManager: HttpManager,
    private val getUploadMediaDataRequestHandler: RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The requested modelClass is never inspected, so every request yields a SubmitViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Unchecked cast, so callers must ask for SubmitViewModel or one of its supertypes; any
        // other T fails with ClassCastException where the result is used.
        return SubmitViewModel(
            gradeRequestHandler,
            completeRequestHandler,
            database,
            logger,
            timeTracker,
            httpManager,
            getUploadMediaDataRequestHandler,
        ) as T
    }
}
