/*
 * Has no state fields. Its two nested events drive the submit screen's navigation, and GoToResults
 * carries an AssignmentResult.
 */
package com.telnezo.jp.assignments.screens.submit

import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState

class SubmitState : BaseState() {
    class GoToResults(val result: AssignmentResult) : BaseEvent()
    class GoToGrading : BaseEvent()
}
