/*
 * Backs the results screen: setup copies the current assignment and its results from the database
 * into two fields, then posts Success or, through handleError, Error. The click handlers
 * goToRetake and goToViewResults read those cached fields rather than the database, so setup must
 * run first; until then goToRetake does nothing.
 */
package com.telnezo.jp.assignments.screens.results

import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.utils.CoroutineDispatchers

class ResultsViewModel(
	private val database: Database,
	dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<ResultsState>(dispatchers) {

	private var assignment: Assignment? = null
	private var assignmentResult: AssignmentResult? = null

	private fun handleError(e: Exception) {
		e.printStackTrace()
		postState(ResultsState.Error(e))
	}

	fun setup() {
		assignment = database.getCurrentAssignment()
		assignmentResult = database.getCurrentResults()
		safe({
			val result = assignmentResult ?: throw Exception("Current assignment results is null")
			val assignment = assignment ?: throw Exception("Current assignment is null")
			postState(ResultsState.Success(result, assignment))
		}, ::handleError)
	}

	fun close() {
		postEvent(ResultsState.Close())
	}

	fun goToRetake() {
		val assignment = this.assignment
		// A retake event is posted only for an assignment flagged isRetake; otherwise the click is
		// ignored.
		if (assignment != null && assignment.isRetake) {
			postEvent(ResultsState.GoToRetake())
		}
	}

	fun goToViewResults() {
		safe({
			val result = assignmentResult ?: throw Exception("Current assignment results is null")
			postEvent(ResultsState.GoToViewResults(result))
		}, ::handleError)
	}

}
