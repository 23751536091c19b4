/*
 * Lets a student record, replay and re-record a spoken answer for one question step, drawing one
 * of three control layouts from a remembered view-mode state. Taps in insert or edit mode go
 * through onRecordClick, which checks runtime permissions and then either starts a MediaRecorder
 * writing a random .m4a file in the cache directory or stops it, saves the file path for the step
 * and switches to edit mode. Playback taps go through playPause to the view model's player. The
 * recorder, output file and recording flags live in remembered MutableState holders that the
 * private helpers change directly. Navigation and play-all locks in the view model are set when
 * recording starts and released again on stop, on failure or when permissions are missing.
 */
package com.telnezo.jp.assignments.views.handgraded.audio

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaRecorder
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.domain.models.Question
import com.telnezo.jp.assignments.screens.questions.BaseQuestionsViewModel
import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode
import com.telnezo.jp.assignments.views.handgraded.NeedPermissionDialog
import com.telnezo.jp.assignments.views.handgraded.RejectedPermissionDialog
import com.telnezo.jp.assignments.views.handgraded.audio.components.AudioControlComponent
import com.telnezo.jp.simple_audio_player.player.PlayerType
import com.telnezo.jp.utils.Logger
import java.io.File
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun AudioQuestion(
    question: Question,
    viewModel: BaseQuestionsViewModel,
    logger: Logger,
    currentStep: Int
) {
    // Assigned on every recomposition, so the view model always sees the step this composable was
    // last drawn with.
    viewModel.currentStep = currentStep
    // Read only once from the view model's question at currentStep; afterwards only startRecording
    // and stopRecording change it, so later changes to the view model's stored view mode do not
    // reach this state.
    val viewMode: MutableState<QuestionViewMode> = remember {
        val viewModeString = viewModel.state.value?.questions?.get(currentStep)?.question?.viewMode
        mutableStateOf(QuestionViewMode.fromString(viewModeString))
    }

    val context: Context = LocalContext.current
    val scope = rememberCoroutineScope()

    val showPermissionsDialog = remember { mutableStateOf(false) }
    val showRejectedDialog = remember { mutableStateOf(false) }

    val isPlaying by viewModel.isPlayingRecordedAudio.observeAsState(false)
    val snackbarHostState = remember { SnackbarHostState() }

    // These remember calls have no keys, so they keep the values copied from the view model on
    // first composition even if currentStep later changes while this composable stays in place.
    val audioRecorder = remember { mutableStateOf(viewModel.state.value?.mediaRecorder) }
    val recording = remember { mutableStateOf(viewModel.state.value?.audioControlSettings?.recording) }
    val recorded = remember { mutableStateOf(viewModel.state.value?.audioControlSettings?.recorded) }
    val recordedAudio = remember { mutableStateOf(viewModel.state.value?.getRecordedAudio(currentStep)) }

    // The list depends only on the device SDK level, so rememberMultiplePermissionsState receives
    // the same list on every recomposition.
    val permissionsList = when {
        VERSION.SDK_INT <= VERSION_CODES.P -> listOf(
            // Version 28 or below.
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
        VERSION.SDK_INT <= VERSION_CODES.Q -> listOf(
            // Version 29.
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )
        else -> listOf(
            // Version 30 or above.
            Manifest.permission.RECORD_AUDIO
        )
    }

    val multiplePermissionsState: MultiplePermissionsState =
        rememberMultiplePermissionsState(permissions = permissionsList)

    // Any other view mode draws no control at all, though the snackbar host and permission dialogs
    // below are still composed.
    when (viewMode.value) {

        is QuestionViewMode.ViewResultMode -> {
            // Result Mode
            AudioControlComponent(
                onBodyClick = {
                    playPause(viewModel, isPlaying, recordedAudio, question)
                },
                onReRecordButtonClick = {
                    /*Will not be used*/
                },
                viewMode = QuestionViewMode.ViewResultMode,
                isPlaying = isPlaying,
                actionIcon = R.drawable.icn_audio_question_pause,
                noActionIcon = R.drawable.icn_audio_question_play,
                title = "Listen to your answer",
                viewModel = viewModel
            )
        }
        is QuestionViewMode.EditMode -> {

            // Edit Mode
            AudioControlComponent(
                onBodyClick = {
                    playPause(viewModel, isPlaying, recordedAudio, question)
                },
                onReRecordButtonClick = {
                    viewModel.onAudioQuestionEvent(AudioQuestionEvent.OnStopRecordClick(null, ""))
                    onRecordClick(
                        multiplePermissionsState,
                        scope,
                        showPermissionsDialog,
                        recording,
                        viewModel,
                        audioRecorder,
                        snackbarHostState,
                        logger,
                        viewMode,
                        recordedAudio,
                        currentStep,
                        context,
                        recorded
                    )
                },
                viewMode = QuestionViewMode.EditMode,
                isPlaying = isPlaying,
                recording = recording.value,
                actionIcon = R.drawable.icn_audio_question_pause,
                noActionIcon = R.drawable.icn_audio_question_play,
                title = "Listen to your answer",
                viewModel = viewModel
            )
        }
        is QuestionViewMode.InsertMode -> {
            // Insert Mode
            AudioControlComponent(
                onBodyClick = {
                    viewModel.lockNavigation(true)
                    onRecordClick(
                        multiplePermissionsState,
                        scope,
                        showPermissionsDialog,
                        recording,
                        viewModel,
                        audioRecorder,
                        snackbarHostState,
                        logger,
                        viewMode,
                        recordedAudio,
                        currentStep,
                        context,
                        recorded
                    )
                },
                onReRecordButtonClick = {
                    /*Will not be used*/
                },
                viewMode = QuestionViewMode.InsertMode,
                isPlaying = isPlaying,
                recording = recording.value,
                actionIcon = R.drawable.icn_audio_question_recording,
                noActionIcon = R.drawable.icn_audio_question_record,
                title = "Record your answer",
                viewModel = viewModel
            )
        }
        else -> {}
    }

    // The constant key makes this effect run once each time the composable enters composition. The
    // flag lives in the view model, so once one question has prompted, later questions using the
    // same view model skip the automatic prompt.
    LaunchedEffect(key1 = "permissionsRequest") {
        if (!multiplePermissionsState.allPermissionsGranted) {
            if (!viewModel.assignmentsPermissionsRequested) {
                launch {
                    multiplePermissionsState.launchMultiplePermissionRequest()
                    viewModel.assignmentsPermissionsRequested = true
                }
            }
        }
    }

    SnackbarHost(hostState = snackbarHostState)

    // When the need-permission dialog's callback fires, the rejected-permission dialog is switched
    // on.
    NeedPermissionDialog(context, showPermissionsDialog) {
        showRejectedDialog.value = true
    }

    RejectedPermissionDialog(showRejectedDialog)

}

/**
 * Toggles recording on or off. Without every permission it first undoes the navigation lock that
 * the insert-mode tap set. It then either asks the system directly or, when a rationale is due,
 * opens the explanatory dialog instead.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun onRecordClick(
    multiplePermissionsState: MultiplePermissionsState,
    scope: CoroutineScope,
    showPermissionsDialog: MutableState<Boolean>,
    recording: MutableState<Boolean?>,
    viewModel: BaseQuestionsViewModel,
    audioRecorder: MutableState<MediaRecorder?>,
    snackbarHostState: SnackbarHostState,
    logger: Logger,
    viewMode: MutableState<QuestionViewMode>,
    recordedAudio: MutableState<File?>,
    currentStep: Int,
    context: Context,
    recorded: MutableState<Boolean?>
) {
    if (!multiplePermissionsState.allPermissionsGranted) {
        viewModel.lockNavigation(false)

        // A rationale is due after an earlier denial, so the explanatory dialog is shown instead
        // of asking the system again.
        if (!multiplePermissionsState.shouldShowRationale) {
            scope.launch {
                multiplePermissionsState.launchMultiplePermissionRequest()
                viewModel.assignmentsPermissionsRequested = true
            }
        } else {
            showPermissionsDialog.value = true
        }
    } else {
        // Only an explicit true counts as recording; false or null (no stored settings) both lead
        // to starting a new recording.
        if (recording.value == true) {
            viewModel.onAudioQuestionEvent(
                AudioQuestionEvent.OnStopRecordClick(
                    audioRecorder.value
                )
            )
            // stopRecording sends the same OnStopRecordClick event again with the same recorder,
            // so the view model receives it twice on this path.
            viewModel.lockPlayAll(false)
            stopRecording(viewModel, audioRecorder, logger, recording, viewMode, recordedAudio, currentStep)
        } else {
            viewModel.lockPlayAll(true)
            // Any recorded playback is stopped before the microphone recorder is created, and
            // play-all stays locked until recording stops or fails.
            viewModel.stopPlaying()
            startRecording(
                audioRecorder,
                context,
                recordedAudio,
                viewMode,
                viewModel,
                recorded,
                logger,
                recording,
                scope,
                snackbarHostState
            )
        }
    }
}

/**
 * Toggles playback of the answer through the shared view-model player. The player type is set
 * first so the view model treats the path as recorded audio. The file held in state takes
 * priority, and question.answer is used when no file is held.
 */
private fun playPause(
    viewModel: BaseQuestionsViewModel,
    isPlaying: Boolean,
    recordedAudio: MutableState<File?>,
    question: Question
) {
    viewModel.playerType = PlayerType.RecordedAudioType

    if (isPlaying) {
        viewModel.stopPlaying()
    } else {
        val path = recordedAudio.value?.absolutePath ?: question.answer

        viewModel.startPlayingRecorded(path)
    }
}

/**
 * Builds a fresh recorder for each take. From API 31 (S) the recorder is built with the context
 * constructor, and below it with the no-argument one.
 */
private fun startRecording(
    audioRecorder: MutableState<MediaRecorder?>,
    context: Context,
    recordedAudio: MutableState<File?>,
    viewMode: MutableState<QuestionViewMode>,
    viewModel: BaseQuestionsViewModel,
    recorded: MutableState<Boolean?>,
    logger: Logger,
    recording: MutableState<Boolean?>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState
) {
    audioRecorder.value = if (VERSION.SDK_INT >= VERSION_CODES.S) {
        MediaRecorder(context)
    } else {
        MediaRecorder()
    }
    // MediaRecorder needs this order: source, output format, encoder and output file, then prepare
    // and start. Moving setOutputFile after prepare would make prepare fail.
    audioRecorder.value?.apply {
        try {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            // Random 10-character file name made of letters and digits
            val charPool: List<Char> = ('0'..'9') + (('a'..'z') + ('A'..'Z'))
            // Picks 10 symbols from the 62-character pool, giving a name such as "aZ3k9Qx0Lm.m4a"
            // in the app cache directory.
            val randomString = (1..10)
                .map { Random.nextInt(0, charPool.size) }
                .map(charPool::get)
                .joinToString("")

            recordedAudio.value = File(
                context.cacheDir,
                "$randomString.m4a"
            )

            // The view model is told about the new file and recorder before the output file is set
            // or prepare runs.
            viewMode.value = QuestionViewMode.InsertMode
            viewModel.onAudioQuestionEvent(
                AudioQuestionEvent.OnRecordStart(
                    recordedAudio.value,
                    this
                )
            )

            // If a file with the same random name already exists, it is removed so the recorder
            // writes into an empty file.
            if (recordedAudio.value!!.exists()) {
                recordedAudio.value!!.delete()
            }

            recorded.value = false

            setOutputFile(recordedAudio.value!!.absolutePath)

            logger.info("Audio Question file path " + recordedAudio.value!!.absolutePath)

            prepare()
            start()

            // Set only after start() returns, so a failed prepare never leaves the UI showing an
            // active recording.
            recording.value = true
        } catch (ex: IOException) {
            // On an IOException (usually from prepare) the recorder is released and dropped. Both
            // locks are lifted so the user can navigate or retry, while recordedAudio still points
            // at the new, unwritten file.
            recording.value = false
            release()
            audioRecorder.value = null
            viewModel.lockPlayAll(false)

            viewModel.lockNavigation(false)

            // showSnackbar suspends until the message is dismissed or times out, so the error is
            // logged only after the snackbar disappears.
            scope.launch {
                snackbarHostState.showSnackbar("Audio record failed. Please try again.")
                logger.error("Audio record failed: ${ex.message}")
            }
        }
    }
}

/**
 * Ends the current take. After stop and release it switches to edit mode, sends the view model the
 * finished file path and stores that path for this step with EditMode. The finally block always
 * lifts the navigation lock and clears the recorder reference, whether or not stopping succeeded.
 */
private fun stopRecording(
    viewModel: BaseQuestionsViewModel,
    audioRecorder: MutableState<MediaRecorder?>,
    logger: Logger,
    recording: MutableState<Boolean?>,
    viewMode: MutableState<QuestionViewMode>,
    recordedAudio: MutableState<File?>,
    currentStep: Int
) {
    viewModel.onAudioQuestionEvent(AudioQuestionEvent.OnStopRecordClick(audioRecorder.value))

    audioRecorder.value?.apply {
        try {
            // On Android, stop() throws a RuntimeException when no valid audio was captured, for
            // example when stop follows start almost at once. That case goes to the
            // RuntimeException branch, where the view mode stays InsertMode and nothing is saved.
            stop()
            release()
            logger.log("Audio recorded")

            recording.value = false

            viewMode.value = QuestionViewMode.EditMode

            viewModel.onAudioQuestionEvent(
                AudioQuestionEvent.OnStopRecordClick(
                    null,
                    recordedAudio.value!!.absolutePath
                )
            )

            val path = recordedAudio.value!!.absolutePath

            // The path is saved only after stop() has finished writing the file, so the stored
            // answer always refers to a complete recording.
            viewModel.saveQuestionInDb(currentStep, path, QuestionViewMode.EditMode)

            logger.log("Audio saved ${recordedAudio.value!!.absolutePath}")
        } catch (e: IOException) {
            logger.error("Audio question error recording")
            logger.logException(e)
        } catch (e: RuntimeException) {
            logger.error("Audio question error recording")
            logger.logException(e)
            release()
            recording.value = false
        } finally {
            // Runs after both success and failure, so navigation unlocked here even if stop()
            // threw. Clearing the reference makes the next tap create a new recorder instead of
            // reusing a released one.
            viewModel.lockNavigation(false)
            audioRecorder.value = null
        }
    }
}
