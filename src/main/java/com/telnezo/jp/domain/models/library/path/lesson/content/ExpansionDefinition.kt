/*
 * Gson-mapped definition text with an optional audio address, readable as a LessonFile.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpansionDefinition(

    @SerializedName("Text")
    var text: String? = null,

    @SerializedName("Url")
    var url: String? = null

) : LessonFile, Serializable {

    var locked = false

    /**
     * A null url reads as an empty string, so callers of URL never get null.
     */
    override var URL: String
        get() = url ?: ""
        set(value) {
            this.url = value
        }

    override val isLocked: Boolean get() = locked
}
