/*
 * A Gson-mapped PDF attachment that implements LessonFile by sending URL reads and writes to url
 * and answering isLocked from locked.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PdfFile(
    @SerializedName("Type")
    val type: String = "",

    @SerializedName("Locked")
    var locked: Boolean = true,

    @SerializedName("Url")
    var url: String,

    @SerializedName("Level")
    val level: String? = null
) : LessonFile, Serializable {
    /**
     * Recognises a transcript only by an exact, case-sensitive match on type.
     */
    fun isTranscript(): Boolean {
        return type == "Lesson Transcript"
    }

    override var URL: String
        get() = url
        set(url) {
            this.url = url
        }

    override val isLocked: Boolean
        get() = locked
}
