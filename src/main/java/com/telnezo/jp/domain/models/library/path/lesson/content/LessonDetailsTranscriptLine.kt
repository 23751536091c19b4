/*
 * Holds one lesson transcript line that Gson fills from the JSON keys "0", "Text", "Name" and
 * "Url", and exposes it through LessonFile. The line is never locked, and its audio address is the
 * Url field.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LessonDetailsTranscriptLine : LessonFile, Serializable {

    // Alternatives to word
    @SerializedName("0")
    var oneWord: List<String>? = null

    @SerializedName("Text")
    private var _word: String? = null

    @SerializedName("Name")
    var dictor: String? = null

    @SerializedName("Url")
    var url: String = ""

    /**
     * The getter prefers Text and otherwise takes the first alternative, so it throws if Text is
     * null and the alternatives list is empty. The setter writes only Text.
     */
    var word: String?
        get() = _word ?: oneWord?.get(0)
        set(value) {
            _word = value
        }

    override var URL: String
        get() = url
        set(value) {
            url = value
        }

    override val isLocked: Boolean get() = false

    override fun toString(): String {
        return "LessonDetailsTranscriptLine(oneWord=$oneWord, dictor=$dictor, url='$url')"
    }
}
