/*
 * Defines what the delete-and-retake screen can observe: a Success carrying the assignment to
 * show, an Error that records its exception, and a one-off Close event.
 */
package com.telnezo.jp.assignments.screens.delete_retake

import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState

sealed class DeleteAndRetakeState : BaseState() {
    /**
     * Close extends BaseEvent, not this sealed class, so it is sent as an event and is never held
     * as the screen's state.
     */
    class Close : BaseEvent()
    class Error(exception: Exception) : DeleteAndRetakeState() {
        init {
            addError(exception)
        }
    }
    data class Success(val assignment: Assignment) : DeleteAndRetakeState()
}
