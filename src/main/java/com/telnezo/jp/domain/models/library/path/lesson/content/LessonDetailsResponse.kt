/*
 * Gson-mapped response envelope whose data wraps the lesson under the Lesson key, unwrapped
 * through the DataResponse methods.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

data class LessonDetailsResponse(

    @SerializedName("data")
    val data: Data,

    @SerializedName("errors")
    val errors: List<String>? = null

) : DataResponse<LessonDetails> {

    data class Data(
        @SerializedName("Lesson")
        var lessonDetails: LessonDetails,
    )

    /**
     * A missing errors key gives an empty list rather than null.
     */
    override fun retrieveErrors(): List<String> = errors ?: emptyList()

    override fun retrieveData(): LessonDetails = data.lessonDetails
}
