/*
 * Defines the results screen's states, Success with the loaded result and assignment or Error,
 * plus three navigation events nested here that extend BaseEvent rather than ResultsState.
 */
package com.telnezo.jp.assignments.screens.results

import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState

sealed class ResultsState : BaseState() {
	data class Success(
		val assignmentResult: AssignmentResult,
		var assignment: Assignment
	) : ResultsState()

	class Error(exception: Exception) : ResultsState() {
		init {
			addError(exception)
		}
	}

	class Close : BaseEvent()
	class GoToRetake : BaseEvent()
	class GoToViewResults(val result: AssignmentResult) : BaseEvent()
}
