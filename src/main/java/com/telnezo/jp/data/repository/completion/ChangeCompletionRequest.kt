/*
 * Holds a lesson's completed flag, lesson and path ids, and the tap time, which defaults to
 * getUTCTime() when the request is built.
 */
package com.telnezo.jp.data.repository.completion

import com.telnezo.jp.core.data.request_handler.Request
import com.telnezo.jp.utils.getUTCTime

data class ChangeCompletionRequest(
    val isCompleted: Boolean,
    val lessonId: Int,
    val pathId: Int,
    val tappedDateTime: String = getUTCTime()
) : Request()
