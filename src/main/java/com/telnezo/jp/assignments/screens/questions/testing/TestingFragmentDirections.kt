/*
 * Builds the navigation actions that lead away from the testing screen, each pairing an action id
 * with the arguments that action needs. The two actions with arguments are data classes whose
 * arguments getter packs their fields into a new Bundle on every read. The other two take no
 * arguments and use ActionOnlyNavDirections or the graph-wide global action. Callers go through
 * the companion factory methods, which return every action as NavDirections.
 */
package com.telnezo.jp.assignments.screens.questions.testing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnezo.jp.assignments.AssignmentsNavGraphDirections
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.screens.submit.ChosenAnswers
import java.io.Serializable

/**
 * The private constructor means the class is only a namespace for the nested actions and the
 * companion factories.
 */
class TestingFragmentDirections private constructor() {
  data class ActionTestingFragmentToSubmitResultsFragment(
    val studentAssignmentId: Int,
    val answers: ChosenAnswers
  ) : NavDirections {
    override val actionId: Int = R.id.action_testingFragment_to_submitResultsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("studentAssignmentId", this.studentAssignmentId)
        // The answers object is stored through whichever interface ChosenAnswers implements, with
        // Parcelable checked first; if it implements neither, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(ChosenAnswers::class.java)) {
          result.putParcelable("answers", this.answers as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChosenAnswers::class.java)) {
          result.putSerializable("answers", this.answers as Serializable)
        } else {
          throw UnsupportedOperationException(ChosenAnswers::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionTestingFragmentToTestingDetailFragment(
    val questionDescription: String = "\"\"",
    val questionTitle: String = "\"\"",
    val questionAnswer: String = "\"\"",
    val currentStep: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_testingFragment_to_testingDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The three string fields are stored under snake_case keys that differ from their property
        // names, while the step keeps the key currentStep.
        result.putString("question_description", this.questionDescription)
        result.putString("question_title", this.questionTitle)
        result.putString("question_answer", this.questionAnswer)
        result.putInt("currentStep", this.currentStep)
        return result
      }
  }

  companion object {
    fun actionTestingFragmentToLeftQuestionsToAnswerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_testingFragment_to_leftQuestionsToAnswerFragment)

    fun actionGlobalGradingFragment(): NavDirections =
        AssignmentsNavGraphDirections.actionGlobalGradingFragment()

    fun actionTestingFragmentToSubmitResultsFragment(studentAssignmentId: Int,
        answers: ChosenAnswers): NavDirections =
        ActionTestingFragmentToSubmitResultsFragment(studentAssignmentId, answers)

    /**
     * Every parameter has a default, so a call with no arguments gives step 0 and three strings
     * that each hold two double-quote characters rather than being empty.
     */
    fun actionTestingFragmentToTestingDetailFragment(
      questionDescription: String = "\"\"",
      questionTitle: String = "\"\"",
      questionAnswer: String = "\"\"",
      currentStep: Int = 0
    ): NavDirections = ActionTestingFragmentToTestingDetailFragment(questionDescription,
        questionTitle, questionAnswer, currentStep)
  }
}
