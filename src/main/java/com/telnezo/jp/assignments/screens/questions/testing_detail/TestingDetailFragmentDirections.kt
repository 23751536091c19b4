/*
 * Builds the navigation actions leaving the testing detail screen. The local action carries
 * isShowLeftQuestions and currentStep to the testing screen. The global grading action is
 * delegated to AssignmentsNavGraphDirections.
 */
package com.telnezo.jp.assignments.screens.questions.testing_detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnezo.jp.assignments.AssignmentsNavGraphDirections
import com.telnezo.jp.assignments.R

/**
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
class TestingDetailFragmentDirections private constructor() {
  data class ActionTestingDetailFragmentToTestingFragment(
    val isShowLeftQuestions: Boolean = false,
    val currentStep: Int =  0
  ) : NavDirections {
    override val actionId: Int = R.id.action_testingDetailFragment_to_testingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isShowLeftQuestions", this.isShowLeftQuestions)
        result.putInt("currentStep", this.currentStep)
        return result
      }
  }

  companion object {
    fun actionGlobalGradingFragment(): NavDirections =
        AssignmentsNavGraphDirections.actionGlobalGradingFragment()

    fun actionTestingDetailFragmentToTestingFragment(
      isShowLeftQuestions: Boolean = false,
      currentStep: Int = 0
    ): NavDirections =
        ActionTestingDetailFragmentToTestingFragment(isShowLeftQuestions, currentStep)
  }
}
