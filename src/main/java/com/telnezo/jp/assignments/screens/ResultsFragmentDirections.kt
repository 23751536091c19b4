/*
 * Builds NavDirections for the two actions that leave the results screen. The constructor is
 * private, so callers can use only the companion factories.
 */
package com.telnezo.jp.assignments.screens

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.assignments.R

class ResultsFragmentDirections private constructor() {
    /**
     * Pairs the retake action's id with a bundle holding studentAssignmentId. Each read of
     * arguments builds a new Bundle.
     */
    private data class ActionResultsFragmentToRetakeFragment(
        val studentAssignmentId: Int
    ) : NavDirections {
        override val actionId = R.id.action_resultsFragment_to_retakeFragment

        override val arguments: Bundle
            @Suppress("DEPRECATION")
            get() {
                val result = Bundle()
                result.putInt("studentAssignmentId", this.studentAssignmentId)
                return result
            }
    }

    companion object {
        fun actionResultsFragmentToDetailResultsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_resultsFragment_to_detailResultsFragment)

        fun actionResultsFragmentToRetakeFragment(studentAssignmentId: Int): NavDirections =
            ActionResultsFragmentToRetakeFragment(studentAssignmentId)
    }
}
