/*
 * Builds the navigation actions the intro screen can start: a global jump to grading, a plain move
 * to the no-connection screen, and a move to testing that carries two arguments. The companion
 * functions are the entry points, and the private constructor stops the outer holder from being
 * created.
 */
package com.telnezo.jp.assignments.screens.intro

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.assignments.AssignmentsNavGraphDirections
import com.telnezo.jp.assignments.R

class IntroFragmentDirections private constructor() {
  companion object {
    fun actionGlobalGradingFragment(): NavDirections =
        AssignmentsNavGraphDirections.actionGlobalGradingFragment()

    fun actionIntroFragmentToNoConnectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_introFragment_to_noConnectionFragment)

    fun actionIntroFragmentToTestingFragment(isShowLeftQuestions: Boolean = false, currentStep:
    Int = 0): NavDirections = ActionIntroFragmentToTestingFragment(isShowLeftQuestions, currentStep)
  }

  /**
   * The arguments are built into a new Bundle on every read, keyed by the property names.
   */
  data class ActionIntroFragmentToTestingFragment(
    val isShowLeftQuestions: Boolean = false,
    val currentStep: Int = 0
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_introFragment_to_testingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isShowLeftQuestions", this.isShowLeftQuestions)
        result.putInt("currentStep", this.currentStep)
        return result
      }
  }
}
