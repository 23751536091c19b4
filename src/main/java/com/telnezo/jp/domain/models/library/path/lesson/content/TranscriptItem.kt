/*
 * One Gson-mapped transcript section: a heading plus its lines, which default to an empty list
 * when built in code.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TranscriptItem(
    @SerializedName("Heading")
    val heading: String,

    @SerializedName("Lines")
    val lines: List<LessonDetailsTranscriptLine> = emptyList()
) : Serializable
