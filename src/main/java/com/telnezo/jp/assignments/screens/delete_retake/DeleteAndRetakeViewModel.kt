/*
 * Shows the stored current assignment and restarts it on request. On a retake it asks the server
 * to take the assignment again, then stores the new student assignment id. It clears the saved
 * options and answers, resets the timer and sends a go-to-testing event. Both a failed response
 * and the failure callback of safe go through handleError, which logs and posts an Error state.
 */
package com.telnezo.jp.assignments.screens.delete_retake

import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.TakeAssignmentRequest
import com.telnezo.jp.assignments.data.responses.TakeAssignmentResponse
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker
import com.telnezo.jp.assignments.screens.intro.IntroState
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger

class DeleteAndRetakeViewModel(
    private val takeAssignmentRequestHandler: RequestHandler<TakeAssignmentRequest, TakeAssignmentResponse.Data>,
    private val logger: Logger,
    private val database: Database,
    private val timeTracker: TimeTracker,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<DeleteAndRetakeState>(dispatchers) {

    private fun handleError(e: Exception) {
        logger.logException(e)
        postState(DeleteAndRetakeState.Error(e))
    }

    fun close() {
        postEvent(DeleteAndRetakeState.Close())
    }

    fun onCreate() {
        // When no current assignment is stored, this returns before posting, so the screen keeps
        // whatever state it had.
        postState(DeleteAndRetakeState.Success(database.getCurrentAssignment() ?: return))
    }

    fun retakeAssignment() {
        safe({
            val assignment = database.getCurrentAssignment() ?: return@safe
            // Non-retake assignments, or a missing assignment, end the call silently with no state
            // or event posted.
            if (!assignment.isRetake) return@safe

            val request = TakeAssignmentRequest(assignment.id, assignment.hash, true)
            val response = takeAssignmentRequestHandler.handle(request)

            if (response.isSuccess) {
                // The local data is reset only after the server accepts the request, so a failed
                // call leaves saved answers and time untouched.
                database.saveCurrentAssignment(response.studentAssignmentId, assignment)
                database.clearSelectedOptions(assignment.id)
                database.clearAnswer(assignment.id)
                timeTracker.clearTime()
                // This posts the intro screen's event type, so whatever observes this ViewModel
                // must handle IntroState.GoToTesting.
                postEvent(IntroState.GoToTesting())
            } else {
                // The message embeds the request, response and assignment so the logged exception
                // shows why the retake was refused.
                val e = Exception("Cannot retake the Assignment. \n Request: $request; \n Response: $response; \n Assignment: $assignment")
                handleError(e)
            }
        }, ::handleError)
    }
}
