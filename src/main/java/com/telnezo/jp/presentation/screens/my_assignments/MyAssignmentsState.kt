package com.telnezo.jp.presentation.screens.my_assignments

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.models.my_assignment.MyAssignment

/**
 * Class describes the state of the screen
 */
sealed class MyAssignmentsState : BaseState() {

    /**
     * [MyAssignmentsState] to setup in case of error
     */
    class Error(exception: Exception) : MyAssignmentsState() {
        /**
         * Mutable here, unlike the read-only flag in Success; starts false.
         */
        var isPlaying: Boolean = false

        init {
            // The exception is registered with BaseState as soon as the state is constructed.
            addError(exception)
        }
    }

    /**
     * [MyAssignmentsState] to setup in case of success
     */
    data class Success(
        val data: List<MyAssignment> = listOf(),
        val isPlaying: Boolean = false
    ) : MyAssignmentsState()
}
