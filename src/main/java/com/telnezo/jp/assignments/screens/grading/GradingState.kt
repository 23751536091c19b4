/*
 * Defines the grading screen's outcomes: Success carries the loaded Assignment, Error registers
 * its exception through addError as soon as it is built, and Close is a nested BaseEvent.
 */
package com.telnezo.jp.assignments.screens.grading

import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState

sealed class GradingState: BaseState() {

    class Close: BaseEvent()

    data class Success(
        val assignment: Assignment
    ): GradingState()

    class Error(exception: Exception): GradingState() {
        init {
            addError(exception)
        }
    }

}
