/*
 * Lists the navigation actions that leave the submit screen: to results with an isAnimate flag, to
 * grading, and a global action to grading. The fragment uses the results and local grading
 * actions.
 */
package com.telnezo.jp.assignments.screens.submit

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.assignments.AssignmentsNavGraphDirections
import com.telnezo.jp.assignments.R

class SubmitResultsFragmentDirections private constructor() {
  data class ActionSubmitResultsFragmentToResultsFragment(
    val isAnimate: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_submitResultsFragment_to_resultsFragment

    /**
     * Builds a fresh Bundle on each read, so it always matches isAnimate.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isAnimate", this.isAnimate)
        return result
      }
  }

  companion object {
    /**
     * Delegates to the nav-graph-wide action rather than this screen's own grading action.
     */
    fun actionGlobalGradingFragment(): NavDirections =
        AssignmentsNavGraphDirections.actionGlobalGradingFragment()

    fun actionSubmitResultsFragmentToGradingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_submitResultsFragment_to_gradingFragment)

    /**
     * Defaults to false. The fragment passes true after a successful submit.
     */
    fun actionSubmitResultsFragmentToResultsFragment(isAnimate: Boolean = false): NavDirections =
        ActionSubmitResultsFragmentToResultsFragment(isAnimate)
  }
}
