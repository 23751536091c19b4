/*
 * Holds the state of a question-answering session: the questions, the assignment, the current
 * index, optional stepper lists, audio settings and a recorder. Derived properties read the
 * question at position and each wrapper's isAnswered flag on every access, so they follow whatever
 * the wrappers hold at that time. The nested events carry navigation requests, and
 * GoToSubmitScreen turns the wrappers into a map from question id to answer string.
 */
package com.telnezo.jp.assignments.screens.questions.testing

import android.media.MediaRecorder
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.QuestionWrapper
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionResultTypeForColor
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionResultTypeForIcon
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionReviewTypeForColor
import com.telnezo.jp.assignments.screens.submit.ChosenAnswers
import com.telnezo.jp.assignments.views.OptionView
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState
import java.io.File

data class TestingState(
    val questions: List<QuestionWrapper>,
    val assignment: Assignment,
    val position: Int,
    val colorStepperList: ArrayList<QuestionResultTypeForColor>? = null,
    val iconStepperList: ArrayList<QuestionResultTypeForIcon>? = null,
    val resultStatusReviewList: ArrayList<QuestionReviewTypeForColor>? = null,
    val audioControlSettings: AudioControlSettings = AudioControlSettings(),
    val mediaRecorder: MediaRecorder? = null,
    private val recordedAudios: HashMap<Int, File?> = hashMapOf(),
) : BaseState() {

    /**
     * Throws when position is outside questions, and every accessor that indexes by position
     * shares this precondition.
     */
    val currentQuestion: QuestionWrapper
        get() = questions[position]
    val isQuestionAnswered: Boolean
        get() = currentQuestion.isAnswered

    /**
     * Indices of answered questions in list order; for example, flags [true, false, true] give [0,
     * 2] here and [1] below.
     */
    val answeredQuestions: List<Int>
        get() = questions.mapIndexedNotNull { index, question -> index.takeIf { question.isAnswered } }

    val unansweredQuestions: List<Int>
        get() = questions.mapIndexedNotNull { index, question -> index.takeIf { question.isAnswered.not() } }

    /**
     * With no answered question, indexOfLast returns -1, so this is false for every valid
     * position.
     */
    val isLastAnsweredQuestion: Boolean
        get() = position == questions.indexOfLast { it.isAnswered }
    /**
     * Copies into a new list, so callers can change the result without touching the wrapper's own
     * list.
     */
    val optionsState: ArrayList<OptionView.Status>
        get() = ArrayList(questions[position].optionsStates)

    val optionsValue: ArrayList<String>
        get() = ArrayList(questions[position].question.options)
    val isLastQuestion
        get() = position == questions.size - 1

    fun setRecordedAudio(
        position: Int,
        file: File?,
    ) {
        // copy() passes this same map reference on, so a recording stored here stays visible in
        // later copies of the state.
        recordedAudios[position] = file
    }

    fun getRecordedAudio(position: Int): File? {
        // Returns null both for a position that was never recorded and for one stored with a null
        // file.
        return when (position in recordedAudios){
            true ->  recordedAudios[position]
            false ->  null
        }
    }

    class GoToSubmitScreen(
        val answers: ChosenAnswers,
        val studentAssignmentId: Int,
    ) : BaseEvent() {
        companion object {
            fun fromQuestionWrappers(
                wrappers: List<QuestionWrapper>,
                studentAssignmentId: Int,
            ): GoToSubmitScreen {
                return GoToSubmitScreen(
                    ChosenAnswers(
                        wrappers
                            .map {
                                // Without a typed answer, the 1-based number of the selected option is used
                                val answer = try {
                                    // If no option is selected, indexOfFirst gives -1 and the
                                    // answer becomes "0"; any exception yields an empty string
                                    // instead.
                                    it.answer.takeUnless { value -> value.isNullOrEmpty() } ?: it.optionsStates
                                        .indexOfFirst { optionState -> optionState == OptionView.Status.SELECTED }
                                        .let { index -> (index + 1).toString() }
                                } catch (e: Exception) {
                                    ""
                                }
                                // toMap keeps the last answer when two wrappers share a question
                                // id.
                                it.question.id to answer
                            }
                            .toMap()
                            .toMutableMap()
                    ),
                    studentAssignmentId,
                )
            }
        }
    }

    class GoToResultsScreen : BaseEvent()

    class GoToYouHaveQuestionsToAnswerScreen : BaseEvent()
}
