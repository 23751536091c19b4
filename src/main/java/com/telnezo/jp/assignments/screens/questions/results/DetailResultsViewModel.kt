/*
 * Shows the review of a finished assignment, read-only. onCreate loads the saved results and the
 * assignment from the database and marks every question for result viewing. It then turns each
 * question's points into a ratio, which picks a stepper color, a stepper icon and a review color
 * for that question. Those three lists, together with the option states of each question, are
 * posted as one TestingState. The base class holds that state, and navigation here only changes
 * its position or adds an event to open the results screen.
 */
package com.telnezo.jp.assignments.screens.questions.results

import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.preferences.Preferences
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse
import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.assignments.domain.models.QuestionWrapper
import com.telnezo.jp.assignments.screens.questions.BaseQuestionsViewModel
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionResultTypeForColor
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionResultTypeForIcon
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionReviewTypeForColor
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode
import com.telnezo.jp.assignments.screens.questions.testing.TestingState
import com.telnezo.jp.assignments.views.OptionView
import com.telnezo.jp.assignments.views.handgraded.audio.AudioQuestionEvent
import com.telnezo.jp.assignments.views.handgraded.short_questions.ShortQuestionsEvent
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayingListener
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger

/**
 * Passes its dependencies through to BaseQuestionsViewModel, which supplies state, postState and
 * changeState; dispatchers defaults to a new CoroutineDispatchers.
 */
class DetailResultsViewModel(
    player: AudioPlayer,
    private val database: Database,
    logger: Logger,
    private val preferences: Preferences,
    getUploadMediaDataRequestHandler: RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseQuestionsViewModel(
    player,
    logger,
    preferences,
    getUploadMediaDataRequestHandler,
    dispatchers
), AudioPlayingListener {

    /**
     * Set in onCreate before setupViewMode reads it; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var testingResults: AssignmentResult

    /**
     * All three lists are filled in question order, so index i in each belongs to question i; they
     * only grow, which is why onCreate returns early once a state exists.
     */
    private val resultColorStepperList = ArrayList<QuestionResultTypeForColor>()
    private val resultIconStepperList = ArrayList<QuestionResultTypeForIcon>()
    private val resultStatusReviewList = ArrayList<QuestionReviewTypeForColor>()

    /**
     * A ratio of 0.6 or more is Correct, any other nonzero value below 0.6 (negatives included) is
     * Neutral, and exactly 0 is Wrong; NaN fails every comparison and falls to else, also Wrong.
     * E.g. 0.4 gives Neutral.
     */
    private fun getReviewColorStatus(percentage: Float): QuestionReviewTypeForColor {
        return when {
            percentage >= CORRECT_LOW_BORDER -> {
                QuestionReviewTypeForColor.Correct
            }
            percentage < NEUTRAL_UP_BORDER && percentage != NEUTRAL_LOW_BORDER -> {
                QuestionReviewTypeForColor.Neutral
            }
            percentage == WRONG_LOW_BORDER -> {
                QuestionReviewTypeForColor.Wrong
            }
            else -> {
                QuestionReviewTypeForColor.Wrong
            }
        }
    }

    /**
     * Uses the same thresholds as getReviewColorStatus, except that NaN (0 points out of 0) gives
     * NoColor instead of Wrong.
     */
    private fun getStepperColorStatus(percentage: Float): QuestionResultTypeForColor {
        return when {
            percentage >= CORRECT_LOW_BORDER -> {
                QuestionResultTypeForColor.Correct
            }
            percentage < NEUTRAL_UP_BORDER && percentage != NEUTRAL_LOW_BORDER -> {
                QuestionResultTypeForColor.Neutral
            }
            percentage == WRONG_LOW_BORDER -> {
                QuestionResultTypeForColor.Wrong
            }
            else -> {
                QuestionResultTypeForColor.NoColor
            }
        }
    }

    /**
     * Uses the same thresholds as the color functions; a non-empty feedback picks the Review
     * variant, and null or empty picks the plain one. E.g. 0.6 with feedback "Good" gives
     * ReviewCorrect, 0.6 with "" gives Correct, and NaN gives NO_ICON.
     */
    private fun getStepperIconStatus(percentage: Float, feedback: String?): QuestionResultTypeForIcon {
        return when {
            percentage >= CORRECT_LOW_BORDER && feedback != null && feedback.isNotEmpty() -> {
                QuestionResultTypeForIcon.ReviewCorrect
            }
            percentage < NEUTRAL_UP_BORDER && percentage != NEUTRAL_LOW_BORDER && feedback != null && feedback.isNotEmpty() -> {
                QuestionResultTypeForIcon.ReviewNeutral
            }
            percentage == WRONG_LOW_BORDER && feedback != null && feedback.isNotEmpty() -> {
                QuestionResultTypeForIcon.ReviewWrong
            }
            percentage >= CORRECT_LOW_BORDER && (feedback == null || feedback.isEmpty()) -> {
                QuestionResultTypeForIcon.Correct
            }
            percentage < NEUTRAL_UP_BORDER && percentage != NEUTRAL_LOW_BORDER && (feedback == null || feedback.isEmpty()) -> {
                QuestionResultTypeForIcon.Neutral
            }
            percentage == WRONG_LOW_BORDER && (feedback == null || feedback.isEmpty()) -> {
                QuestionResultTypeForIcon.Wrong
            }
            else -> {
                QuestionResultTypeForIcon.NO_ICON
            }
        }
    }

    private fun setupViewMode() {
        // map is used only for its side effect of setting viewMode on each question; the list it
        // returns is dropped.
        testingResults.questions.map {
            it.viewMode = QuestionViewMode.ViewResultMode.name
        }
    }

    override fun onCreate() {
        // Stops a repeated onCreate from adding the listener again and appending duplicate stepper
        // entries.
        if (state.value != null) return

        player.addListener(this)
        // If the results or the assignment are missing, it returns without posting any state,
        // though the listener has already been added.
        testingResults = database.getCurrentResults() ?: return
        val assignment = database.getCurrentAssignment() ?: return
        setupViewMode()
        val wrappers = testingResults.questions.map { question ->
            QuestionWrapper(
                question = question,
                optionsStates = question.options.mapIndexed { i, _ ->
                    when ((i + 1).toString()) {
                        // Options are numbered from 1 as strings, and correctAnswer is checked
                        // first, so a right answer shows CORRECT. E.g. three options,
                        // correctAnswer "2" and answer "3" give NONE, CORRECT, INCORRECT.
                        question.correctAnswer -> {
                            OptionView.Status.CORRECT
                        }
                        question.answer -> {
                            OptionView.Status.INCORRECT
                        }
                        else -> {
                            OptionView.Status.NONE
                        }
                    }
                }
            )
        }

        // Each question's ratio (0.6 means 60 percent) is computed once and fed to all three
        // status functions.
        testingResults.questions.forEach { question ->
            val percentage = getPercentagePoints(question.points, question.pointsPossible)
            val colorStatus = getStepperColorStatus(percentage)
            resultColorStepperList.add(colorStatus)
            val iconStatus = getStepperIconStatus(percentage, question.feedback)
            resultIconStepperList.add(iconStatus)
            val reviewStatus = getReviewColorStatus(percentage)
            resultStatusReviewList.add(reviewStatus)
        }

        // The review opens at position 0, the first question.
        postState(
            TestingState(
                wrappers,
                assignment,
                0,
                resultColorStepperList,
                resultIconStepperList,
                resultStatusReviewList
            )
        )
    }

    /**
     * Returns points divided by possible points; when possible points is 1 the result is just
     * points. E.g. 3 of 5 gives 0.6 (Correct) and 2 of 5 gives 0.4 (Neutral). With 0 possible,
     * positive points give Infinity (Correct) and 0 points give NaN.
     */
    private fun getPercentagePoints(points: Float, possiblePoint: Float): Float {
        return if (possiblePoint == 1f) possiblePoint * points else points/possiblePoint
    }

    /**
     * Only the position changes; the questions and the stepper lists stay as posted.
     */
    override fun backToQuestion(currentStep: Int) {
        changeState {
            it.copy(position = currentStep)
        }
    }

    override fun changeCurrentStep(currentStep: Int) {
    }

    override fun selectOption(optionOrderNum: Int) {

    }

    /**
     * Keeps the same state object, adds a GoToResultsScreen event to it and returns it.
     */
    override fun next() {
        changeState {
            it.addEvent(TestingState.GoToResultsScreen())
            it
        }
    }

    override fun saveHandGradedAnswer(answer: String, currentStep: Int) {
    }

    override fun onAudioQuestionEvent(event: AudioQuestionEvent) {
    }

    override fun onShortQuestionEvent(event: ShortQuestionsEvent) {
    }

    companion object {
        /**
         * Correct's lower bound equals Neutral's upper bound, so 0.6 falls in Correct with no gap;
         * the two zero bounds make exactly 0 Wrong rather than Neutral.
         */
        const val CORRECT_LOW_BORDER = 0.6f
        const val NEUTRAL_LOW_BORDER = 0f
        const val NEUTRAL_UP_BORDER = 0.6f
        const val WRONG_LOW_BORDER = 0f
    }
}
