/*
 * Models the audio question's user actions as a sealed hierarchy: recording events carry a
 * nullable MediaRecorder, and pause and play carry no data.
 */
package com.telnezo.jp.assignments.views.handgraded.audio

import android.media.MediaRecorder
import java.io.File

sealed class AudioQuestionEvent {
    data class OnRecordClick(val mediaRecorder: MediaRecorder?) : AudioQuestionEvent()
    data class OnRecordStart(val recordedAudio: File?, val mediaRecorder: MediaRecorder?) : AudioQuestionEvent()
    data class OnStopRecordClick(val mediaRecorder: MediaRecorder?, val answer: String = "") : AudioQuestionEvent()
    object OnPauseClick : AudioQuestionEvent()
    object OnPlayClick : AudioQuestionEvent()
}
