/*
 * Keeps the editing state of one question from the current assignment and saves its answer through
 * Database. The assignment and student id are read once at construction. Init fills the state from
 * the question at the companion's shared step index, and each event replaces the state with a
 * copy. The save event writes the answer and a view mode into that question before passing it to
 * saveAnswer.
 */
package com.telnezo.jp.assignments.screens.questions.testing_detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.utils.CoroutineDispatchers
import kotlinx.coroutines.launch

class TestingDetailViewModel(
  private val database: Database,
  dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<TestingDetailState>(dispatchers) {

  private val assignment = database.getCurrentAssignment()
  private val studentId = database.getStudentAssignmentId()

  private val stateHolder = mutableStateOf(TestingDetailState())

  private fun setState(state: TestingDetailState) {
    stateHolder.value = state
  }

  val detailState: TestingDetailState
    get() = stateHolder.value

  init {
    // The opening question is chosen by the companion's currentStep, so that value must be set
    // before this view model is created.
    setState(
      detailState.copy(
        title = assignment?.title,
        currentStep = currentStep,
        answer = assignment?.questions?.get(currentStep)?.answer.orEmpty(),
        handGradedName = assignment?.title
      )
    )
  }

  fun onEvent(event: TestingDetailEvent) {
    when (event) {
      is TestingDetailEvent.OnAnswerEnter -> {
        setState(detailState.copy(answer = event.answer))
      }

      is TestingDetailEvent.OnSetCurrentStep -> {
        // Only the state's step changes here; the shared companion step and the answer field are
        // left as they are.
        setState(detailState.copy(currentStep = event.currentStep))
      }

      is TestingDetailEvent.OnSaveClick -> {
        viewModelScope.launch {
          val step = detailState.currentStep
          if (assignment != null && studentId != null) {
            assignment.questions[step].answer = detailState.answer
            // A blank answer, empty or whitespace only, marks the question InsertMode, otherwise
            // EditMode, stored by its enum name.
            assignment.questions[step].viewMode =
              if (detailState.answer.isBlank()) QuestionViewMode.InsertMode.name else QuestionViewMode.EditMode.name

            database.saveAnswer(assignment.questions[step], assignment.id)
          }
        }
      }
    }
  }

  companion object {
    // Index of the question being edited, shared across instances
    private val currentStepState = mutableStateOf(0)

    var currentStep: Int
      get() = currentStepState.value
      set(value) {
        currentStepState.value = value
      }
  }
}
