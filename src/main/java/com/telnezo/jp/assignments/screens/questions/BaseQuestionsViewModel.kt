/*
 * Base view model for question screens that keeps the answer, view mode, step and p in Compose
 * state, exposes LiveData flags for playback and locks, and drives one shared AudioPlayer.
 * Navigation calls rewrite the position in TestingState through changeState, and setQuestionIndex
 * stops playback first when the position actually changes. The player's onPlay and onStop
 * callbacks switch the playing flags according to playerType, so callers must set playerType
 * before playback for the flags to track it. Subclasses supply stepping, option selection, event
 * handling and saving, and onCleared stops the player and removes this listener.
 */
package com.telnezo.jp.assignments.screens.questions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.telnezo.jp.assignments.data.preferences.Preferences
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode
import com.telnezo.jp.assignments.screens.questions.testing.TestingState
import com.telnezo.jp.assignments.views.handgraded.audio.AudioQuestionEvent
import com.telnezo.jp.assignments.views.handgraded.short_questions.ShortQuestionsEvent
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.models.LanguageManager
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.simple_audio_player.models.SimpleAudioModel
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayingListener
import com.telnezo.jp.simple_audio_player.player.PlayerType
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger
import kotlin.math.max
import kotlin.math.min

abstract class BaseQuestionsViewModel(
    val player: AudioPlayer,
    private val logger: Logger,
    private val preferences: Preferences,
    private val getUploadMediaDataRequestHandler: RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<TestingState>(dispatchers), AudioPlayingListener, QuestionStatusProvider {
    private val languageManager: LanguageManager by lazy { AssignmentsComponent.get().languageManager }

    private fun handleError(e: Exception, callback: ((GetUploadMediaDataResponse.Data?) -> Unit)? = null) {
        logger.log("Error while sending getting upload URL: ${e.message}")
        // With no state yet there is nothing to attach the error to, so the callback is skipped as
        // well.
        state.value ?: return
        state.value!!.addError(e)
        // Passing the same state back through changeState publishes the error just added to it.
        changeState { it }
        callback?.invoke(null)
    }

    /**
     * Decides which playing flag onPlay and onStop update; while null, neither changes.
     */
    var playerType: PlayerType? = null
    /**
     * Backed by Compose state, so composables that read answer recompose when it is set.
     */
    open var answer: String
        get() = answerState.value
        set(value) {
            answerState.value = value
        }
    /**
     * Read from and written to Preferences rather than kept in memory.
     */
    var assignmentsPermissionsRequested: Boolean
        get() = preferences.assignmentPermissions
        set(value) {
            preferences.saveAssignmentPermissions(value)
        }

    fun goToFirstSkippedQuestion() {
        changeState {
            // indexOfFirst gives -1 when every question has an option selected, so with 5 answered
            // questions the position becomes 4, the last one.
            val position = it.questions.indexOfFirst { question -> !question.isOptionSelected }
            // Unlike setQuestionIndex, this ignores isNavigationLocked and does not stop playback.
            it.copy(position = if (position == -1) it.questions.size - 1 else position)
        }
    }

    open var viewMode: String
        get() = answerViewMode.value
        set(value) {
            answerViewMode.value = value
        }
    private var answerState: MutableState<String> = mutableStateOf("")
    private var answerViewMode: MutableState<String> = mutableStateOf(QuestionViewMode.InsertMode.name)

    open var currentStep: Int
        get() = currentStepState.value
        set(value) {
            currentStepState.value = value
        }
    private var currentStepState: MutableState<Int> = mutableStateOf(0)

    var p: Int
        get() = pState.value
        set(value) {
            pState.value = value
        }

    private var pState: MutableState<Int> = mutableStateOf(0)
    override fun onResume() {
        super.onResume()
    }

    fun onResumeFragment() {
        // Re-emits the current state unchanged so the screen redraws from it on resume.
        changeState { it }
    }

    val isPlayingRecordedAudio = MutableLiveData<Boolean>().apply { value = false }
    val isPlayingUrlAudio = MutableLiveData<Boolean>().apply { value = false }
    var isNavigationLocked = MutableLiveData<Boolean>().apply { value = false }
    var isPlayAudioFileFromServerLocked = MutableLiveData<Boolean>().apply { value = false }
    var isPlayVideoFileFromServerLocked = MutableLiveData<Boolean>().apply { value = false }
    fun left() {
        ifStateNotNull {
            // At position 0 this stays 0, and setQuestionIndex then sees no change and leaves
            // audio playing.
            val ind = max(it.position - 1, 0)
            setQuestionIndex(ind)
        }
    }

    fun lockNavigation(lock: Boolean) {
        isNavigationLocked.value = lock
    }

    /**
     * One flag locks playback of both server audio and server video.
     */
    fun lockPlayAll(lock: Boolean) {
        isPlayAudioFileFromServerLocked.value = lock
        isPlayVideoFileFromServerLocked.value = lock
    }

    abstract fun backToQuestion(currentStep: Int)

    abstract fun changeCurrentStep(currentStep: Int)

    abstract fun next()

    abstract fun onAudioQuestionEvent(event: AudioQuestionEvent)

    abstract fun onShortQuestionEvent(event: ShortQuestionsEvent)

    override fun onStop() {
        // Only the flag for the current type is cleared; Video clears both, and null clears
        // neither.
        when (playerType) {
            is PlayerType.AudioFromServer -> {
                isPlayingUrlAudio.value = false
                return
            }
            is PlayerType.RecordedAudioType -> {
                isPlayingRecordedAudio.value = false
                return
            }
            is PlayerType.Video -> {
                isPlayingRecordedAudio.value = false
                isPlayingUrlAudio.value = false
                return
            }
            null -> {}
        }
    }

    fun pausePlaying() {
        player.pause()
    }

    fun resumePlaying() {
        player.resume()
    }

    fun right() {
        ifStateNotNull {
            // On the last question this stays put; with an empty list size - 1 is -1, which
            // setQuestionIndex clamps back to 0.
            val ind = min(it.position + 1, it.questions.size - 1)
            setQuestionIndex(ind)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    fun setQuestionIndex(index: Int) {
        // Comparing with false also skips navigation while the flag's value is null.
        if (isNavigationLocked.value == false) {
            changeState {
                // Clamps into range, e.g. index 7 with 5 questions gives 4 and index -3 gives 0;
                // an empty list also yields 0.
                val ind = max(min(index, it.questions.size - 1), 0)
                // Runs before the copy so the old position is still in state for the comparison.
                stopAudioAfterChangingQuestionIfNeed(ind)
                it.copy(position = ind)
            }
        }
    }

    fun startPlaying() {
        val state = state.value ?: return
        val url = state.currentQuestion.question.audioUrl
        // True both when the URL is null and when it is empty.
        if (url?.isEmpty() != false) {
            logger.log("audio url is empty")
            return
        }
        // Server audio is always marked as not local.
        player.playlist.setAudio(SimpleAudioModel(url, false))
        player.play()
    }

    abstract fun selectOption(optionOrderNum: Int)

    /**
     * Empty by default, so subclasses that persist answers must override it.
     */
    open override fun saveQuestionInDb(
        currentStep: Int,
        answer: String,
        viewMode: QuestionViewMode
    ) {
    }

    fun startPlayingRecorded(audioUri: String?) {
        val uri = audioUri
        if (uri.isNullOrEmpty()) {
            logger.log("audio url is empty")
            return
        }
        logger.log("Play recorded $audioUri")
        // Paths on device storage are played as local files
        player.playlist.setAudio(SimpleAudioModel(uri, uri.startsWith("/storage", true) or uri.startsWith(
            "/data"
        )))
        player.play()
    }

    fun stopAudioAfterChangingQuestionIfNeed(newPosition: Int) {
        val oldPosition = state.value?.position
        // Also stops when there is no state, because the position cannot be compared.
        if (oldPosition == null || newPosition != oldPosition) {
            stopPlaying()
        }
    }

    override fun onProgressChanged(progress: Int, maxProgress: Int) {
        super.onProgressChanged(progress, maxProgress)
        // Stops once playback reaches the end, e.g. progress 30000 of maxProgress 30000.
        if (progress >= maxProgress) stopPlaying()
    }

    override fun onPlay() {
        // Server audio and recorded audio set their own flag and clear the other, so at most one
        // is true; Video clears both.
        when (playerType) {
            is PlayerType.AudioFromServer -> {
                isPlayingUrlAudio.value = true
                isPlayingRecordedAudio.value = false
            }
            is PlayerType.RecordedAudioType -> {
                isPlayingRecordedAudio.value = true
                isPlayingUrlAudio.value = false
            }
            is PlayerType.Video -> {
                isPlayingRecordedAudio.value = false
                isPlayingUrlAudio.value = false
            }
            null -> {}
        }
    }

    fun stopPlaying() {
        player.stop()
    }

    abstract fun saveHandGradedAnswer(answer: String, currentStep: Int)

    abstract fun onCreate()

    override fun onCleared() {
        super.onCleared()

        // Stopping first and then removing this listener keeps the player from calling back into a
        // cleared view model.
        player.stop()
        player.removeListener(this@BaseQuestionsViewModel)
    }
}
