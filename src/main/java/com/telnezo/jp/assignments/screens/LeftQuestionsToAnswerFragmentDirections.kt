/*
 * Builds the navigation actions available from the unanswered-questions screen. The data class
 * carries the action id and packs its two fields into a Bundle under the keys isShowLeftQuestions
 * and currentStep, so the destination must read those exact names. The global grading action is
 * delegated to the nav graph's shared directions.
 */
package com.telnezo.jp.assignments.screens

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnezo.jp.assignments.AssignmentsNavGraphDirections
import com.telnezo.jp.assignments.R

class LeftQuestionsToAnswerFragmentDirections private constructor() {
  @SuppressLint("ResourceType")
  public data class ActionLeftQuestionsToAnswerFragmentToTestingFragment(
    public val isShowLeftQuestions: Boolean = false,
    public val currentStep: Int = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_leftQuestionsToAnswerFragment_to_testingFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so changing one returned Bundle leaves later
        // reads unaffected.
        val result = Bundle()
        result.putBoolean("isShowLeftQuestions", this.isShowLeftQuestions)
        result.putInt("currentStep", this.currentStep)
        return result
      }
  }

  public companion object {
    public fun actionLeftQuestionsToAnswerFragmentToTestingFragment(
      isShowLeftQuestions: Boolean = false,
      currentStep: Int = 0
    ): NavDirections =
        ActionLeftQuestionsToAnswerFragmentToTestingFragment(isShowLeftQuestions, currentStep)

    public fun actionGlobalGradingFragment(): NavDirections =
        AssignmentsNavGraphDirections.actionGlobalGradingFragment()
  }
}
