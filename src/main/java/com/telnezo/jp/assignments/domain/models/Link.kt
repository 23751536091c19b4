/*
 * Holds a link parsed from the JSON keys Type, Src, LessonId and PathId. isLesson and isPath
 * compare the type string exactly and case-sensitively against the companion constants, and both
 * id fields stay null when absent.
 */
package com.telnezo.jp.assignments.domain.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Link(
    @SerializedName(value = "Type") val type: String,
    @SerializedName(value = "Src") val src: String,
    @SerializedName(value = "LessonId") val lessonId: Int? = null,
    @SerializedName(value = "PathId") val pathId: Int? = null
) : Serializable {

    companion object {
        const val LESSON = "lesson"
        const val PATH = "path"
        const val LINK = "link"
    }

    fun isLesson(): Boolean {
        return type == LESSON
    }

    fun isPath(): Boolean {
        return type == PATH
    }
}
