/*
 * Builds the app-wide navigation action to the grading screen, which carries no arguments.
 */
package com.telnezo.jp.assignments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AssignmentsNavGraphDirections private constructor() {
    companion object {
        fun actionGlobalGradingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_gradingFragment)
    }
}
