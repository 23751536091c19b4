/*
 * Names the navigation actions leaving the results screen as NavDirections values. The private
 * constructor leaves the companion factories as the entry point; only the retake action carries an
 * argument, while the detail and delete-and-retake actions are bare action ids and the grading
 * action comes from the assignments graph's global directions.
 */
package com.telnezo.jp.assignments.screens.results

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.assignments.AssignmentsNavGraphDirections
import com.telnezo.jp.assignments.R

class ResultsFragmentDirections private constructor() {
  data class ActionResultsFragmentToRetakeFragment(
    public val studentAssignmentId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_resultsFragment_to_retakeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("studentAssignmentId", this.studentAssignmentId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalGradingFragment(): NavDirections =
        AssignmentsNavGraphDirections.actionGlobalGradingFragment()

    public fun actionResultsFragmentToDeleteAndRetakeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultsFragment_to_deleteAndRetakeFragment)

    public fun actionResultsFragmentToDetailResultsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultsFragment_to_detailResultsFragment)

    public fun actionResultsFragmentToRetakeFragment(studentAssignmentId: Int): NavDirections =
        ActionResultsFragmentToRetakeFragment(studentAssignmentId)
  }
}
