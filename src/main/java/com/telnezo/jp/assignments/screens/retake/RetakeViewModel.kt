/*
 * Drives the retake screen from the assignment stored as current in the database. onCreate
 * publishes whether that assignment is a retake. retakeAssignment sends a take request for the
 * assignment. On success it saves the returned student assignment id, clears the stored
 * selections, answer and tracked time, and then emits GoToTesting. A failed response and a thrown
 * exception both end in handleError, which logs the problem and posts a state carrying the error.
 */
package com.telnezo.jp.assignments.screens.retake

import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker
import com.telnezo.jp.assignments.screens.intro.IntroState
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger

class RetakeViewModel(
    private val takeAssignmentRequestHandler: RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>,
    private val logger: Logger,
    private val database: Database,
    private val timeTracker: TimeTracker,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<RetakeState>(dispatchers) {

    /**
     * The posted state is a fresh default, so isRetake becomes false. The original exception is
     * kept as the cause of the wrapper.
     */
    private fun handleError(e: Exception) {
        logger.logException(e)
        val newState = RetakeState()
        newState.addError(Exception("Error while retaking Assignment", e))
        postState(newState)
    }

    fun onCreate() {
        // With no stored assignment, no state is posted at all.
        val assignment = database.getCurrentAssignment() ?: return
        postState(RetakeState(isRetake = assignment.isRetake))
    }

    fun retakeAssignment() {
        // handleError is passed to safe as its error callback, the same path used for a
        // non-success response.
        safe({
            val assignment = database.getCurrentAssignment() ?: return@safe

            // A call for an assignment not flagged as retake does nothing, matching the hidden
            // button.
            if (!assignment.isRetake) return@safe

            val request = TakeAssignmentRequest(
                assignment.id,
                assignment.hash,
                assignment.isRetake
            )
            val data = takeAssignmentRequestHandler.handle(request)

            if (data.isSuccess) {
                // The new id is saved before progress is cleared and before the event is posted.
                // As a result, navigation happens only after the stored data is reset.
                database.saveCurrentAssignment(data.studentAssignmentId, assignment)

                database.clearSelectedOptions(assignment.id)
                database.clearAnswer(assignment.id)
                timeTracker.clearTime()

                postEvent(IntroState.GoToTesting())
            } else {
                // The message embeds the request, response and assignment so the logged exception
                // shows all three.
                handleError(Exception("Cannot retake the Assignment. \n Request: $request; \n Response: $data; \n Assignment: $assignment"))
            }
        }, ::handleError)
    }

}
