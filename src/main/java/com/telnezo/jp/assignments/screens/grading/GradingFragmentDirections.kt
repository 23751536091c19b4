package com.telnezo.jp.assignments.screens.grading

import androidx.navigation.NavDirections
import com.telnezo.jp.assignments.AssignmentsNavGraphDirections

/**
 * Holder for navigation factories only; the private constructor prevents instances, and the action
 * delegates to the graph-level global action.
 */
class GradingFragmentDirections private constructor() {
    companion object {
        /**
         * Creates [NavDirections] for the global action to the grading fragment.
         *
         * @return a [NavDirections] object
         */
        fun actionGlobalGradingFragment(): NavDirections = AssignmentsNavGraphDirections.actionGlobalGradingFragment()
    }
}
