/*
 * Builds RetakeViewModel for ViewModelProvider from four injected dependencies. The dispatchers
 * parameter keeps its default.
 */
package com.telnezo.jp.assignments.screens.retake

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.utils.Logger

class RetakeViewModelFactory(
    private val takeAssignmentRequestHandler: RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>,
    private val logger: Logger,
    private val database: Database,
    private val timeTracker: TimeTracker,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The call with extras goes to the superclass unchanged, and the extras are not read here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }

    /**
     * modelClass is ignored and a RetakeViewModel is always returned through an unchecked cast.
     * This factory must therefore only be asked for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RetakeViewModel(
            takeAssignmentRequestHandler,
            logger,
            database,
            timeTracker
        ) as T
    }

}
