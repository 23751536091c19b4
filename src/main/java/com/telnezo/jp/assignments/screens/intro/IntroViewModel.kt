/*
 * Loads the current assignment for the intro screen and starts it when asked. setup reads the
 * stored assignment id and picks continueAssignment or takeAssignment. Each of these fetches the
 * assignment through the request handler and posts Success. The no-argument takeAssignment must
 * come after that, because it acts only on a Success state. Any failure is printed and posted as
 * Error.
 */
package com.telnezo.jp.assignments.screens.intro

import androidx.annotation.VisibleForTesting
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest
import com.telnezo.jp.assignments.domain.AssignmentTaker
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.utils.CoroutineDispatchers

class IntroViewModel(
    private val requestHandler: RequestHandler<GetAssignmentRequest, Assignment>,
    private val assignmentTaker: AssignmentTaker,
    private val database: Database,
    private val timeTracker: TimeTracker,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<IntroState>(dispatchers) {

    private fun handleError(e: Exception) {
        e.printStackTrace()
        postState(IntroState.Error(e))
    }

    /**
     * When no current assignment id is stored, nothing is posted. A started assignment keeps its
     * tracked time, and an unstarted one has it cleared.
     */
    fun setup() {
        val assignmentId = database.getCurrentAssignmentId()
        assignmentId?.let {
            safe({
                val countOfChosenOptions = database.getCountOfChosenOptions(assignmentId)
                val isAssignmentStarted = database.isAssignmentStarted(assignmentId)
                if (isAssignmentStarted) {
                    continueAssignment(assignmentId)
                } else {
                    takeAssignment(assignmentId)
                }
            }, {
                handleError(it)
            })
        }
    }

    @VisibleForTesting
    fun continueAssignment(assignmentId: Int) {
        safe({
            val assignment = requestHandler.handle(GetAssignmentRequest(assignmentId))
            postState(IntroState.Success(assignment))
        }, {
            handleError(it)
        })
    }

    @VisibleForTesting
    fun takeAssignment(assignmentId: Int) {
        safe({
            val assignment = requestHandler.handle(GetAssignmentRequest(assignmentId))
            // The time is cleared only after the fetch succeeds, so a failed request leaves the
            // earlier time unchanged.
            timeTracker.clearTime()
            postState(IntroState.Success(assignment))
        }, {
            handleError(it)
        })
    }

    fun takeAssignment() {
        safe({
            // Without a Success state, such as before loading finishes or after an Error, this
            // returns quietly and nothing is taken.
            val state = state.value
                ?: return@safe
            val assignment = (state as? IntroState.Success)?.assignment
                ?: return@safe
            assignmentTaker.take(assignment)
            // The event is added to the same Success object, which is then posted again, so the
            // assignment stays shown while navigation is signalled.
            state.addEvent(IntroState.GoToTesting())
            postState(state)
        }, {
            handleError(it)
        })
    }
}
