/*
 * Intro screen states are a loaded assignment or a failure, plus a one-shot event that asks the
 * screen to open testing.
 */
package com.telnezo.jp.assignments.screens.intro

import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState

sealed class IntroState : BaseState() {
    class GoToTesting : BaseEvent()
    data class Success(val assignment: Assignment) : IntroState()
    class Error(exception: Exception) : IntroState() {
        init {
            addError(exception)
        }
    }
}
