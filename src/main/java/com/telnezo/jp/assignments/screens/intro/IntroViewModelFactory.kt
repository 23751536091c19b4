/*
 * Creates IntroViewModel from the four dependencies it holds, leaving the dispatchers at their
 * default.
 */
package com.telnezo.jp.assignments.screens.intro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest
import com.telnezo.jp.assignments.domain.AssignmentTaker
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker
import com.telnezo.jp.core.data.request_handler.RequestHandler

class IntroViewModelFactory(
    private val requestHandler: RequestHandler<GetAssignmentRequest, Assignment>,
    private val assignmentTaker: AssignmentTaker,
    private val database: Database,
    private val timeTracker: TimeTracker
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, and an IntroViewModel is always returned. Because the cast to T is
     * unchecked, asking for any other ViewModel type fails with a ClassCastException only where
     * the result is used as that type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return IntroViewModel(
            requestHandler,
            assignmentTaker,
            database,
            timeTracker
        ) as T
    }
}
