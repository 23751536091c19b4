/*
 * Gson-mapped audio clip record whose URL and lock flag are also exposed through the LessonFile
 * properties.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioFile(

    @SerializedName("Type")
    val type: String? = null,

    @SerializedName("Url")
    var url: String,

    @SerializedName("Locked")
    var locked: Boolean,

    @SerializedName("Duration")
    var duration: Int,

    @SerializedName("Level")
    val level: String? = null

) : LessonFile, Serializable {

    /**
     * Reads and writes go straight to url, so setting URL changes the serialized Url field.
     */
    override var URL: String
        get() = url
        set(value) {
            this.url = value
        }

    override val isLocked: Boolean get() = locked
}
