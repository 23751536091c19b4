/*
 * Gson-mapped sample text with optional audio and English or romaji flags, readable as a
 * LessonFile.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpansionSample(

    @SerializedName("Text")
    val text: String? = null,

    @SerializedName("Url")
    var url: String? = null,

    @SerializedName("IsEnglish")
    val isEnglish: Boolean = false,

    @SerializedName("IsRomaji")
    val isRomaji: Boolean = false

) : LessonFile, Serializable {

    /**
     * Declared outside the constructor, so it starts false and is left out of equals, hashCode and
     * copy.
     */
    var locked = false

    override var URL: String
        get() = url ?: ""
        set(value) {
            this.url = value
        }

    override val isLocked: Boolean get() = locked
}
