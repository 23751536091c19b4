/*
 * Builds the navigation actions that leave the delete-and-retake screen. The data class carries
 * two arguments to the testing screen and packs them into a Bundle when Navigation asks for them.
 * The companion creates every action, including the argument-free no-connection action and the
 * global grading action, because the private constructor means the outer class is never
 * instantiated.
 */
package com.telnezo.jp.assignments.screens.delete_retake

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.assignments.AssignmentsNavGraphDirections
import com.telnezo.jp.assignments.R

class DeleteAndRetakeFragmentDirections private constructor() {
  public data class ActionDeleteAndRetakeFragmentToTestingFragment(
    public val isShowLeftQuestions: Boolean = false,
    public val currentStep: Int = 0,
  ) : NavDirections {
    /**
     * The id must match the action declared for this screen in the navigation graph, or navigating
     * with this object fails.
     */
    override val actionId: Int = R.id.action_deleteAndRetakeFragment_to_testingFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so later reads always reflect the current property
        // values.
        val result = Bundle()
        // These string keys must match the argument names the testing destination reads back.
        result.putBoolean("isShowLeftQuestions", this.isShowLeftQuestions)
        result.putInt("currentStep", this.currentStep)
        return result
      }
  }

  public companion object {
    public fun actionDeleteAndRetakeFragmentToNoConnectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deleteAndRetakeFragment_to_noConnectionFragment)

    /**
     * Delegates to the graph-level action, so this screen uses the same grading action id as the
     * rest of the graph.
     */
    public fun actionGlobalGradingFragment(): NavDirections =
        AssignmentsNavGraphDirections.actionGlobalGradingFragment()

    public fun actionDeleteAndRetakeFragmentToTestingFragment(isShowLeftQuestions: Boolean = false,
      currentStep: Int = 0): NavDirections =
        ActionDeleteAndRetakeFragmentToTestingFragment(isShowLeftQuestions, currentStep)
  }
}
