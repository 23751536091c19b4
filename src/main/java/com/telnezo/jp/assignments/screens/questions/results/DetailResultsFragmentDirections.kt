/*
 * Navigation directions for leaving the detail results screen. The data class pairs the action id
 * with a Bundle holding isAnimate. The companion factories build it, and the global grading action
 * is passed on to the graph's shared directions.
 */
package com.telnezo.jp.assignments.screens.questions.results

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnezo.jp.assignments.AssignmentsNavGraphDirections
import com.telnezo.jp.assignments.R

class DetailResultsFragmentDirections private constructor() {
  data class ActionDetailResultsFragmentToResultsFragment(
    val isAnimate: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_detailResultsFragment_to_resultsFragment

    /**
     * A new Bundle is built on every read, so callers never share one instance.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isAnimate", this.isAnimate)
        return result
      }
  }

  companion object {
    fun actionDetailResultsFragmentToResultsFragment(isAnimate: Boolean = false): NavDirections =
        ActionDetailResultsFragmentToResultsFragment(isAnimate)

    fun actionGlobalGradingFragment(): NavDirections =
        AssignmentsNavGraphDirections.actionGlobalGradingFragment()
  }
}
