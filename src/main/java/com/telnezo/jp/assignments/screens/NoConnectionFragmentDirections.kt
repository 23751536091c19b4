/*
 * Exposes only the graph-wide grading action from the no-connection screen, delegating to the nav
 * graph's shared directions.
 */
package com.telnezo.jp.assignments.screens

import androidx.navigation.NavDirections
import com.telnezo.jp.assignments.AssignmentsNavGraphDirections

class NoConnectionFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalGradingFragment(): NavDirections =
        AssignmentsNavGraphDirections.actionGlobalGradingFragment()
  }
}
