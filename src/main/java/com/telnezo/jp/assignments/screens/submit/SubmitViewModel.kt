/*
 * Submits a finished assignment and turns the outcome into SubmitState events. Through submit, a
 * multiple-choice-only assignment is graded in one request and leads to a results event. A
 * hand-graded assignment first uploads each local audio recording. Each upload fetches upload form
 * data, posts the file, records the returned remote URL and recurses to the next answer. Once none
 * are left, the assignment is completed and a grading event is posted. Failures anywhere are
 * routed to handleError, which logs and posts a state carrying the error.
 */
package com.telnezo.jp.assignments.screens.submit

import android.annotation.SuppressLint

import com.telnezo.jp.assignments.data.database.Database
import com.telnezo.jp.assignments.data.requests.CompleteAssignmentRequest
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataRequest
import com.telnezo.jp.assignments.data.requests.GetUploadMediaDataResponse
import com.telnezo.jp.assignments.data.requests.GradeAssignmentRequest
import com.telnezo.jp.assignments.data.responses.AssignmentResult
import com.telnezo.jp.assignments.data.responses.CompleteAssignmentResponse
import com.telnezo.jp.assignments.di.AssignmentsComponent
import com.telnezo.jp.assignments.domain.time_tracker.TimeTracker
import com.telnezo.jp.core.data.networking.HttpManager
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.domain.models.LanguageManager
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.HashMap

import okhttp3.Response

class SubmitViewModel(
    private val gradeRequestHandler: RequestHandler<GradeAssignmentRequest, AssignmentResult>,
    private val completeRequestHandler: RequestHandler<CompleteAssignmentRequest, CompleteAssignmentResponse.Data>,
    private val database: Database,
    private val logger: Logger,
    private val timeTracker: TimeTracker,
    private val httpManager: HttpManager,
    private val getUploadMediaDataRequestHandler: RequestHandler<GetUploadMediaDataRequest, GetUploadMediaDataResponse.Data>,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers(),
) : BaseViewModel<SubmitState>(dispatchers = dispatchers) {

    /**
     * Resolved on first use from the component rather than injected, so the component must be
     * initialised before an upload needs the language URL.
     */
    private val languageManager: LanguageManager by lazy {
        AssignmentsComponent.get().languageManager
    }
    /**
     * Runs only after every audio answer has been uploaded, so answers.answers by then holds
     * remote URLs instead of local paths for those questions.
     */
    private suspend fun completeAssignment(
        assignmentId: Int,
        studentAssignmentId: Int,
        testingTime: Int,
        answers: ChosenAnswers
    ) {
        val request = completeRequestHandler.handle(
            CompleteAssignmentRequest(
                studentAssignmentId,
                testingTime,
                answers.answers
            )
        )
        // Local selections and the elapsed time are cleared only on success, so a failed
        // completion leaves them in place for another submit.
        if (request.isSuccess) {
            database.clearSelectedOptions(assignmentId)
            timeTracker.clearTime()
            postState(
                SubmitState().apply {
                    addEvent(SubmitState.GoToGrading())
                }
            )
        } else {
            // Thrown rather than posted, so the error leaves through whichever safe block invoked
            // the current submitAudio step.
            throw Exception("Complete assignment failed")
        }
    }

    /**
     * Picks the upload endpoint by the current language's name, so uploads go to the URL
     * configured for that language.
     */
    private fun getCurrentLanguageUrl(): String {
        return languageManager.getUrlForLanguage(
            languageManager.name
        )
    }

    /**
     * The callback receives the handler's result as is, possibly null. Callers must handle a
     * missing response themselves.
     */
    private fun getUploadAudioUrl(
        mimeType: String,
        callback: ((GetUploadMediaDataResponse.Data?) -> Unit)? = null
    ) {
        safe(
            action = {
                val response = getUploadMediaDataRequestHandler.handle(
                    GetUploadMediaDataRequest(
                        mimeType
                    )
                )
                callback?.invoke(response)
            },
            handleError = ::handleError
        )
    }

    /**
     * Each failure posts a fresh SubmitState, so any earlier events are not carried over into the
     * error state.
     */
    private fun handleError(error: Throwable) {
        logger.log("Error while sending Assignment results: ${error.message}")
        postState(
            SubmitState().apply {
                addError(error)
            }
        )
    }

    // Uploads the local audio answers one at a time, from the last index down,
    // and completes the assignment once none are left.
    @SuppressLint("CheckResult")
    private suspend fun submitAudio(
        localAudioIds: List<Int>,
        position: Int,
        assignmentId: Int,
        studentAssignmentId: Int,
        testingTime: Int,
        answers: ChosenAnswers
    ) {
        // Base case of the recursion. With two audio ids the calls run at positions 1, 0, then -1,
        // which completes. An empty list starts at -1 and completes at once.
        if (position < 0) {
            completeAssignment(assignmentId, studentAssignmentId, testingTime, answers)
            return
        }

        // A null media-data response ends the chain here: nothing is uploaded or completed, and
        // the error is reported through handleError.
        getUploadAudioUrl(
            "audio/mp4",
            callback = { mediaDataResponse ->
                mediaDataResponse?.let {
                    // Requires answers.answers to hold an entry for every id in localAudioIds. A
                    // missing key makes the !! on the next line throw a NullPointerException.
                    val questionId = localAudioIds[position]
                    val localUrl = answers.answers[questionId]!!

                    // The upload runs on the IO scheduler and its result is observed on the main
                    // thread, where the next recursive step starts.
                    uploadAudio(
                        localUrl,
                        mediaDataResponse.formInputs,
                        mediaDataResponse.formAttributes
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { }
                        .doOnSubscribe { }
                        .subscribe(
                            { data ->
                                safe(
                                    action = {
                                        if (!data.isSuccessful) {
                                            // A non-successful HTTP status aborts the chain. Later
                                            // answers are not uploaded and the assignment is not
                                            // completed.
                                            throw Exception("Upload audio failed: ${data.code}")
                                        }
                                        database.saveHandGradedAnswer(
                                            studentAssignmentId,
                                            questionId,
                                            mediaDataResponse.url
                                        )
                                        logger.info("Upload audio to url: ${mediaDataResponse.url} : ${data.code}")
                                        answers.answers[questionId] = mediaDataResponse.url
                                        val audioFile = File(localUrl)
                                        if (audioFile.exists()) {
                                            // The recording is deleted only after its URL has been
                                            // saved both to the database and to the answers map.
                                            audioFile.delete()
                                        }

                                        submitAudio(
                                            localAudioIds,
                                            position - 1,
                                            assignmentId,
                                            studentAssignmentId,
                                            testingTime,
                                            answers
                                        )
                                    },
                                    handleError = { handleError(it) }
                                )
                            },
                            { handleError(it) }
                        )
                } ?: handleError(Exception("Upload media data unavailable"))
            }
        )
    }

    /**
     * Fails fast with Single.error when the recording is missing, so no network call is made for a
     * path with no file behind it.
     */
    private fun uploadAudio(
        path: String,
        formInputs: HashMap<String, String>,
        formAttributes: HashMap<String, String>
    ): Single<Response> {
        val localAudioFileObject = File(path)
        if (!localAudioFileObject.exists()) {
            return Single.error(Exception("local audio file does not exist"))
        }

        // The request goes to the language-specific URL with the form inputs and attributes taken
        // from the upload media data response.
        return httpManager.uploadAudio(
            getCurrentLanguageUrl(),
            localAudioFileObject,
            formInputs,
            formAttributes
        ).subscribeOn(Schedulers.io())
            .flatMap { response ->
                Single.just(response)
            }
    }

    /**
     * Returns silently, posting nothing, when there is no stored student assignment id or no
     * current assignment.
     */
    fun submit(answers: ChosenAnswers) {
        safe(
            action = {
                val studentAssignmentId =
                    database.getStudentAssignmentId() ?: return@safe
                val assignment = database.getCurrentAssignment() ?: return@safe
                val timeSpent = timeTracker.getTimeInSec()

                if (assignment.isMultipleChoiceQuestionsOnly) {
                    // Grading happens in this single request. The local selections and answer are
                    // cleared only after it returns a result, so an exception here keeps them.
                    val taResponse = gradeRequestHandler.handle(
                        GradeAssignmentRequest(
                            studentAssignmentId,
                            timeSpent,
                            answers.answers
                        )
                    )
                    // Clearing happens before the results are stored and before the results event
                    // is posted.
                    database.clearSelectedOptions(assignment.id)
                    database.clearAnswer(assignment.id)
                    database.updateResults(assignment.id, taResponse)
                    timeTracker.clearTime()
                    postState(
                        SubmitState().apply {
                            addEvent(
                                SubmitState.GoToResults(taResponse)
                            )
                        }
                    )
                } else if (assignment.isHandGraded) {
                    // Ids keep the order of assignment.questions. The recursion therefore uploads
                    // the last matching question first.
                    val localAudioIds = assignment.questions
                        .filter {
                            // Only audio answers still holding a local recording file are
                            // uploaded (the recorder writes to the cache directory, /data/... on
                            // a device), so answers already replaced by a remote URL are skipped
                            // on a later submit.
                            it.answerType == "Audio" && it.answer?.isNotEmpty() == true && File(it.answer!!).isFile
                        }
                        .map { it.id }

                    // Starting at size - 1 makes the first upload use the last id. For three audio
                    // answers the positions run 2, 1, 0.
                    submitAudio(
                        localAudioIds,
                        localAudioIds.size - 1,
                        assignment.id,
                        studentAssignmentId,
                        timeSpent,
                        answers
                    )
                } else {
                    // Assignments that are neither multiple-choice-only nor hand-graded end up in
                    // handleError instead of being submitted.
                    throw Exception("Unsupported type of Assessment")
                }
            },
            handleError = {
                handleError(it)
            }
        )
    }
}
