/*
 * Drives a step-by-step test over the current assignment's questions: it loads the assignment from
 * the database, builds one wrapper per question with option statuses, and publishes them as a
 * TestingState. UI callbacks change that state through changeState, and most of them also write
 * the choice or answer to the database. onCreate must succeed first, because it sets the
 * assignment and student assignment id that the other methods read. next() decides whether to jump
 * to a later unanswered question or to emit a navigation event.
 */
package com.telnezo.jp.assignments.screens.questions.testing

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.preferences.Preferences
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse
import com.telnezo.jp.assignments.domain.models.Assignment
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.assignments.domain.models.QuestionWrapper
import com.telnezo.jp.assignments.screens.questions.BaseQuestionsViewModel
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode
import com.telnezo.jp.assignments.views.OptionView
import com.telnezo.jp.assignments.views.handgraded.audio.AudioQuestionEvent
import com.telnezo.jp.assignments.views.handgraded.short_questions.ShortQuestionsEvent
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayingListener
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger

/**
 * Registered as an audio player listener in onCreate; the mutable-collection lint is suppressed
 * because question wrappers and their questions are changed in place inside some state updates.
 */
@SuppressLint("MutableCollectionMutableState")
class TestingViewModel(
    player: AudioPlayer,
    private val database: Database,
    logger: Logger,
    preferences: Preferences,
    getUploadMediaDataRequestHandler: RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseQuestionsViewModel(player, logger, preferences, getUploadMediaDataRequestHandler), AudioPlayingListener {

    /**
     * Stays -1 until onCreate reads it from the database; it is passed into the submit-screen
     * event.
     */
    private var studentAssignmentId = -1
    /**
     * Set only in onCreate; any method that reads it before a successful onCreate throws.
     */
    private lateinit var assignment: Assignment

    private fun optionStatus(optionIndex: Int, selectedOption: Int): OptionView.Status {
        // If the stored selection matches no index, every option gets NONE.
        return if (optionIndex == selectedOption) OptionView.Status.SELECTED
        else OptionView.Status.NONE
    }

    private fun questionWrapper(model: TestingViewModel, assignment: Assignment, index: Int, question: Question): QuestionWrapper {
        // Reads the persisted selection so a reopened test restores earlier choices.
        val selectedOption = model.database.getSelectedOption(assignment.id, question.id)
        val options = question.options.mapIndexed { i, _ ->
            optionStatus(i, selectedOption)
        }
        return QuestionWrapper(question, options)
    }

    private fun setupViewMode() {
        // Only questions with no mode or the Unassigned mode get a default, so modes already saved
        // for a question are kept.
        assignment.questions.forEach { question ->
            if (question.viewMode == QuestionViewMode.UnassignedMode.name || question.viewMode == null) {
                // A NEW assignment starts its questions in InsertMode; any other status opens them
                // in EditMode.
                val nowMode = when (assignment.statusEnum) {
                    Assignment.Status.NEW -> QuestionViewMode.InsertMode.name
                    else -> QuestionViewMode.EditMode.name
                }
                question.viewMode = nowMode
            }
        }
        // Every question gets the assignment-level skippable flag.
        assignment.questions.forEach { question ->
            question.isSkippableQuestions = assignment.isSkippableQuestions
        }
    }

    /**
     * Compose-observed override of the base property; it starts in InsertMode.
     */
    override var viewMode: String by mutableStateOf(QuestionViewMode.InsertMode.name)

    override var answer: String by mutableStateOf("")

    override fun onCreate() {
        // If a state already exists, the model was created before, so the assignment is not
        // reloaded and the listener is not added again.
        if (currentState() != null) return
        // If the database has no id or no current assignment, no state is posted and the screen
        // stays empty.
        studentAssignmentId = database.getStudentAssignmentId() ?: return
        assignment = database.getCurrentAssignment() ?: return

        player.addListener(this)

        setupViewMode()

        val wrappers = createWrappers(assignment)
        // The test always opens on the first question, not on the first unanswered one.
        postState(
            newState = TestingState(questions = wrappers, assignment = assignment, position = 0)
        )
    }

    @VisibleForTesting
    fun answerAllQuestions() {
        // Marks option 0 of every question as selected and leaves the other statuses unchanged; a
        // question with no options would throw here.
        changeState {
            val newQuestions = it.questions.map { wrapper ->
                val statuses = wrapper.optionsStates.toMutableList()
                statuses[0] = OptionView.Status.SELECTED
                return@map wrapper.copy(optionsStates = statuses)
            }
            it.copy(questions = newQuestions)
        }
    }

    override fun changeCurrentStep(currentStep: Int) {
        changeState {
            it.copy(position = currentStep)
        }
    }

    @VisibleForTesting
    fun createWrappers(assignment: Assignment): List<QuestionWrapper> {
        return assignment.questions.mapIndexed { i, question ->
            questionWrapper(this, assignment, i, question)
        }
    }

    @VisibleForTesting
    fun indexOfFirstUnansweredQuestion(wrappers: List<QuestionWrapper>): Int {
        // Example: with selections [yes, no, no] this returns 1; when all are selected,
        // indexOfFirst gives -1, which is mapped to 0.
        return wrappers.indexOfFirst {
            !it.isOptionSelected
        }.takeIf { it != -1 } ?: 0
    }

    override fun selectOption(optionOrderNum: Int) {
        changeState {
            val currentQuestion = it.currentQuestion

            // The choice is written to the database before the in-memory state changes, so a
            // restored test shows the same choice.
            database.selectOption(assignment.id, currentQuestion.question.id, optionOrderNum)

            val newQuestions = it.questions.toMutableList()
            val oldWrapper = it.questions[it.position]
            // Only one option stays selected: with four options and optionOrderNum 2, the statuses
            // become NONE, NONE, SELECTED, NONE.
            val optionsStates = oldWrapper.optionsStates.mapIndexed { index, status ->
                if (optionOrderNum == index) {
                    OptionView.Status.SELECTED
                } else {
                    OptionView.Status.NONE
                }
            }

            val newWrapper = oldWrapper.copy(
                optionsStates = optionsStates
            )

            newQuestions[it.position] = newWrapper

            return@changeState it.copy(
                questions = newQuestions
            )
        }
    }


    /**
     * Changes the assignment's question object in place and then persists it; currentStep indexes
     * assignment.questions directly.
     */
    override fun saveQuestionInDb(currentStep: Int, answer: String, viewMode: QuestionViewMode) {
        assignment.questions[currentStep].answer = answer
        assignment.questions[currentStep].viewMode = viewMode.name
        database.saveAnswer(assignment.questions[currentStep], assignment.id)
    }

    override fun backToQuestion(currentStep: Int) {
        changeState {
            it.copy(position = currentStep)
        }
    }

    override fun onShortQuestionEvent(event: ShortQuestionsEvent) {
        when (event) {
            is ShortQuestionsEvent.OnAnswerEnter -> {
                changeState {
                    // Uses the inherited currentStep, not the state's position. The wrapper and
                    // its question are changed in place, and the copy keeps the same list
                    // instance.
                    it.questions[currentStep].answer = event.answer
                    it.questions[currentStep].question.answer = event.answer
                    it.copy(
                        questions = it.questions
                    )
                }
            }
            is ShortQuestionsEvent.OnAnswerSave -> {
            }
        }
    }

    override fun onAudioQuestionEvent(event: AudioQuestionEvent) {
        when (event) {
            is AudioQuestionEvent.OnPauseClick -> {
            }
            is AudioQuestionEvent.OnRecordClick -> {
            }
            is AudioQuestionEvent.OnPlayClick -> {
                // While playback runs, the controls allow pausing but not a new play.
                changeState {
                    it.copy(
                        audioControlSettings = AudioControlSettings(pausable = true, playable = false)
                    )
                }
            }
            is AudioQuestionEvent.OnStopRecordClick -> {
                changeState {
                    // The recording result is kept on both the wrapper and its question. Switching
                    // to EditMode and making the clip playable reflect that the recording is
                    // finished.
                    it.questions[currentStep].answer = event.answer
                    it.questions[currentStep].question.answer = event.answer
                    it.questions[currentStep].question.viewMode = QuestionViewMode.EditMode.name
                    return@changeState it.copy(
                        questions = it.questions,
                        audioControlSettings = AudioControlSettings(
                            playable = true, pausable = false
                        ),
                        mediaRecorder = event.mediaRecorder
                    )
                }
            }
            is AudioQuestionEvent.OnRecordStart -> {
                changeState {
                    // A new recording puts the question back into InsertMode.
                    it.questions[currentStep].question.viewMode = QuestionViewMode.InsertMode.name
                    val newState = it.copy(
                        questions = it.questions,
                        audioControlSettings = AudioControlSettings(true, playable = false),
                        mediaRecorder = event.mediaRecorder
                    )
                    // The recorded audio is attached to the new state object before it is
                    // returned, so the change lands in the posted state.
                    newState.setRecordedAudio(currentStep, event.recordedAudio)
                    return@changeState newState
                }
            }
        }
    }

    override fun saveHandGradedAnswer(answer: String, currentStep: Int) {
        changeState {
            // The database row is keyed by the state's current question, while the in-memory
            // update below uses the currentStep argument.
            database.saveHandGradedAnswer(assignment.id, it.currentQuestion.question.id, answer)


            // The list is copied so the new state does not share the old list.
            val newQuestions = ArrayList(it.questions)
            newQuestions[currentStep] = newQuestions[currentStep].copy(answer = answer)

            return@changeState it.copy(
                questions = newQuestions
            )
        }
    }

    override fun next() {
        ifStateNotNull {
            val anyQuestionHasRecordedAudio = it.questions.getOrNull(it.position)
                ?.question
                ?.let { if(it.answerType == "Audio") it.answer else null } != null

            if(it.questions.isNotEmpty()) {
                // Only the first question with neither a selected option nor a non-empty answer
                // triggers the branch below, which then returns.
                for (question in it.questions) {
                    val isCompleted = question.isOptionSelected
                    val isAnswered = question.answer.isNullOrEmpty().not()

                    if (isCompleted.not() && isAnswered.not()) {
                        // Searches only after the current position and checks only option
                        // selection. Example: with position 1 and selections [no, no, yes, no],
                        // this finds index 3.
                        val unansweredQuestionIndex = it.questions.mapIndexedNotNull { index, _question ->
                            if(_question.isOptionSelected.not() && index > it.position) {
                                index
                            }else null
                        }.firstOrNull()

                        if (unansweredQuestionIndex != null) {
                            // Any playing audio is stopped before the screen moves to the other
                            // question.
                            stopAudioAfterChangingQuestionIfNeed(unansweredQuestionIndex)
                            setQuestionIndex(unansweredQuestionIndex)
                            return@ifStateNotNull
                        } else {
                            // With no later unanswered question, a skippable assignment goes to
                            // submit; otherwise the user is told that questions remain.
                            val event =
                                if (assignment.isSkippableQuestions) {
                                    TestingState.GoToSubmitScreen.fromQuestionWrappers(it.questions, studentAssignmentId)
                                } else {
                                    TestingState.GoToYouHaveQuestionsToAnswerScreen()
                                }

                            it.addEvent(event)
                            // The event is added to the existing state object, and that same
                            // object is posted again.
                            postState(it)
                        }
                        return@ifStateNotNull
                    }
                }
            }
            // Reached when every question is completed or answered, or when there are no
            // questions.
            it.addEvent(TestingState.GoToSubmitScreen.fromQuestionWrappers(it.questions, studentAssignmentId))
            postState(it)
        }
    }
}
