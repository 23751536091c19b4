/*
 * Pairs a completed lesson's id with an AppearsIn list of integers, which is null when absent.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName

data class PathwayCompletedLesson constructor(
    @SerializedName("LessonId")
    val lessonId: Int,

    @SerializedName("AppearsIn")
    val appearsIn: List<Int>? = null
)
