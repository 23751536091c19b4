/*
 * Holds the question screen's state: the wrapped questions, the assignment and the index of the
 * shown question. Its queries read each wrapper's isOptionSelected to classify the current
 * question and to split indices into answered and unanswered lists. Nested events drive
 * navigation, and GoTo_SubmitScreen builds its answers from the option states.
 */
package com.telnezo.jp.assignments.screens.questions

import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.QuestionWrapper
import com.telnezo.jp.assignments.screens.submit.ChosenAnswers
import com.telnezo.jp.assignments.views.OptionView
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState

data class TestingState(
    val questions: List<QuestionWrapper>,
    val assignment: Assignment,
    val position: Int
) : BaseState() {
    /**
     * True only when position is the final index; with three questions, only position 2 qualifies.
     */
    fun isLastQuestion() = position == questions.size - 1
    fun isLastAnsweredQuestion(): Boolean {
        // This is -1 when no question is answered, so the check is then false for any valid
        // position.
        val nextIndex = questions.indexOfLast { it.isOptionSelected() }
        return position == nextIndex
    }
    fun isOptionSelectedForTheQuestion() = getCurrentQuestion().isOptionSelected()
    fun getCurrentQuestion(): QuestionWrapper = questions[position]
    fun getAnsweredQuestions(): List<Int> {
        val list = arrayListOf<Int>()
        questions.forEachIndexed { index, question ->
            if (question.isOptionSelected()) list.add(index)
        }
        return list
    }
    fun getUnansweredQuestions(): List<Int> {
        val list = arrayListOf<Int>()
        questions.forEachIndexed { index, question ->
            if (!question.isOptionSelected()) list.add(index)
        }
        return list
    }

    class GoTo_SubmitScreen constructor(
        val answers: ChosenAnswers,
        val studentAssignmentId: Int
    ) : BaseEvent() {
        companion object {
            fun fromQuestionWrappers(
                wrappers: List<QuestionWrapper>,
                studentAssignmentId: Int
            ): GoTo_SubmitScreen {
                // Maps each question id to its 1-based selected option number ("0" when none is selected)
                val answers = ChosenAnswers(wrappers.map {
                    // An exception from the option lookup maps that question to an empty string
                    // instead of failing the whole map, and toMap keeps the last entry for a
                    // duplicate id.
                    it.question.id to try {
                        val index =
                            it.getOptionsStates().indexOfFirst { status -> status == OptionView.Status.SELECTED }
                        (index + 1).toString()
                    } catch (ex: Exception) {
                        ""
                    }
                }.toMap())

                return GoTo_SubmitScreen(answers, studentAssignmentId)
            }
        }
    }
    class GoTo_ResultsScreen : BaseEvent()

    class GoTo_YouHaveQuestionsToAnswerScreen : BaseEvent()
}
