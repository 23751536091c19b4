/*
 * Lists the navigation targets reachable from the retake screen as NavDirections. The grading
 * action delegates to the graph-level directions. The no-connection action carries no arguments.
 * The testing action packs isShowLeftQuestions and currentStep into its bundle.
 */
package com.telnezo.jp.assignments.screens.retake

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.assignments.AssignmentsNavGraphDirections
import com.telnezo.jp.assignments.R

class RetakeFragmentDirections private constructor() {
    companion object {
        fun actionGlobalGradingFragment(): NavDirections =
            AssignmentsNavGraphDirections.actionGlobalGradingFragment()

        fun actionRetakeFragmentToNoConnectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_retakeFragment_to_noConnectionFragment)

        /**
         * The defaults let callers navigate with no arguments, giving isShowLeftQuestions=false
         * and currentStep=0.
         */
        fun actionRetakeFragmentToTestingFragment(isShowLeftQuestions: Boolean = false, currentStep: Int = 0): NavDirections =
            ActionRetakeFragmentToTestingFragment(isShowLeftQuestions, currentStep)
    }

    data class ActionRetakeFragmentToTestingFragment(
        val isShowLeftQuestions: Boolean = false,
        val currentStep: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_retakeFragment_to_testingFragment

        /**
         * A new Bundle is built on every read, so editing a returned bundle does not change this
         * object or later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isShowLeftQuestions", this.isShowLeftQuestions)
                result.putInt("currentStep", this.currentStep)
                return result
            }
    }
}
