/*
 * Gson-mapped term text with an optional audio address, readable as a LessonFile.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpansionTerm(

    @SerializedName("Text")
    var text: String? = null,

    @SerializedName("Url")
    var url: String? = null

) : LessonFile, Serializable {

    var locked = false

    /**
     * A null url yields an empty string; setting URL stores the value back into url.
     */
    override var URL: String
        get() = url ?: ""
        set(value) {
            this.url = value
        }

    override val isLocked: Boolean get() = locked
}
