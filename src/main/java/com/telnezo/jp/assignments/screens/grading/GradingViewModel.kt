/*
 * Loads the current assignment from Database and posts it as a grading Success state, or an Error
 * state when there is none; close() posts a Close event rather than a state.
 */
package com.telnezo.jp.assignments.screens.grading

import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.utils.CoroutineDispatchers

class GradingViewModel(
    private val database: Database,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
): BaseViewModel<GradingState>(dispatchers) {

    private var assignment: Assignment? = null

    private fun handleError(e: Exception) {
        e.printStackTrace()
        postState(GradingState.Error(e))
    }

    fun close() {
        postEvent(GradingState.Close())
    }

    fun setup() {
        assignment = database.getCurrentAssignment()
        // A null assignment throws inside the block handed to safe, and handleError, passed as the
        // failure handler, logs the trace and posts GradingState.Error.
        safe({
            postState(GradingState.Success(assignment ?: throw Exception("Current assignment is null")))
        }, ::handleError)
    }

}
