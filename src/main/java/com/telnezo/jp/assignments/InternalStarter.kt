/*
 * Opens an assignment in the background: it fetches the assignment, validates it, marks it
 * current, takes it again if answers were already chosen, and launches AssignmentsActivity at a
 * screen matching its status. Work runs on the IO dispatcher under one job, which is cancelled
 * when the attached activity stops. Failures are logged, with the origin cause of a fetch failure
 * unwrapped, and then passed to the error handler. The callback gets onSuccess when the start
 * worked or the handler handled the error, and onError otherwise.
 */
package com.telnezo.jp.assignments

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telnezo.jp.assignments.AssignmentStarter.AssignmentCannotBeOpenedException
import com.telnezo.jp.assignments.AssignmentStarter.Callback
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.GetAssignmentRequest
import com.telnezo.jp.assignments.domain.AssignmentTaker
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.Assignment.Status.GRADED
import com.telnezo.jp.assignments.domain.models.Assignment.Status.READY
import com.telnezo.jp.core.data.CloudRepository
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.wrappers.TryOriginThenCacheRH
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.expansions.ui
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class InternalStarter(
    private val getAssignmentRequest: RequestHandler<GetAssignmentRequest, Assignment>,
    private val assignmentTaker: AssignmentTaker,
    private val database: Database,
    private val logger: Logger,
    private val validator: AssignmentValidator = AssignmentValidator(),
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : AssignmentStarter, LifecycleObserver, CoroutineScope {

    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = dispatchers.IO + job
    /**
     * Set by attachToActivity before any coroutine launches; showActivity needs it.
     */
    private lateinit var context: Context

    private fun attachToActivity(activity: FragmentActivity) {
        activity.lifecycle.addObserver(this)
        context = activity
    }

    private fun getStartScreenIdForAssignment(assignment: Assignment) = with(assignment) {
        // For example, a hand-graded READY assignment opens grading, any GRADED one opens results,
        // and all others get the intro id, which AssignmentsActivity treats as no redirect.
        when {
            isHandGraded && statusEnum == READY -> R.id.gradingFragment
            statusEnum == GRADED -> R.id.resultsFragment
            else -> R.id.introFragment
        }
    }

    private suspend fun handleException(
        exception: Exception,
        errorHandler: AssignmentErrorHandler,
        callback: Callback
    ) {
        logger.error("Assignment Starter error: ${exception.message}")
        exception.printStackTrace()
        // Only fetch failures are wrapped this way in start, so only they carry an origin
        // exception worth logging separately.
        if (exception is AssignmentCannotBeOpenedException) {
            val originException =
                (exception.cause as? TryOriginThenCacheRH.OriginThenCacheException)?.originException
            if (originException != null) {
                // If the origin has no message, a label chosen from its type is logged instead.
                val message = originException.message ?: when (originException) {
                    is CloudRepository.InternetConnectionException -> "no internet connection"
                    is CloudRepository.NoDataInResponseException -> "no data in response"
                    is CloudRepository.UnknownException -> "unknown"
                    else -> "null"
                }
                logger.error("Assignment Starter origin error: $message")
                originException.printStackTrace()
            }
        }
        ui {
            // A handled error is reported to the callback as success.
            if (errorHandler.handleError(exception)) callback.onSuccess()
            else callback.onError(exception)
        }
    }

    private fun isAssignmentInProgress(assignment: Assignment) =
        database.getCountOfChosenOptions(assignment.id) > 0

    private suspend fun showActivity(assignment: Assignment) {
        ui {
            AssignmentsActivity.start(context, getStartScreenIdForAssignment(assignment))
        }
    }

    private suspend fun takeAssignmentIfNeed(assignment: Assignment) {
        if (isAssignmentInProgress(assignment)) {
            assignmentTaker.take(assignment)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Cancels the shared job, stopping work still running for this start.
        job.cancel(null)
    }

    override fun start(
        assignmentId: Int,
        activity: FragmentActivity,
        callback: Callback,
        errorHandler: AssignmentErrorHandler
    ) {
        // Progress is reported on the caller's thread before any background work begins.
        callback.onProgress()
        attachToActivity(activity)

        launch {
            try {
                val assignment = getAssignmentRequest.handle(GetAssignmentRequest(assignmentId))
                val validationError = validator.validate(assignment)
                if (validationError != null) {
                    handleException(validationError, errorHandler, callback)
                    return@launch
                }
                // Reached only for a valid assignment; the following steps run in order, so the
                // activity opens only after any take work has finished.
                database.setCurrentAssignment(assignmentId)
                takeAssignmentIfNeed(assignment)
                showActivity(assignment)
                ui { callback.onSuccess() }
            } catch (e: Exception) {
                // Fetch failures from the origin-then-cache handler are wrapped together with the
                // assignment id; any other exception passes through unchanged.
                val error = if (e is TryOriginThenCacheRH.OriginThenCacheException)
                    AssignmentCannotBeOpenedException(assignmentId, e)
                else e
                handleException(error, errorHandler, callback)
            }
        }
    }
}
