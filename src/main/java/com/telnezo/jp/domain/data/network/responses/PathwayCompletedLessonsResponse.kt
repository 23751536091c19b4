/*
 * Models a Gson-parsed reply whose completed pathway lessons sit under data.Completed, and
 * retrieveData unwraps that nested list for DataResponse callers.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse

data class PathwayCompletedLessonsResponse(
    @SerializedName("data") val `data`: PathwayCompletedLessonData,
    val errors: List<String>? = null
) : DataResponse<List<PathwayCompletedLesson>> {

    override fun retrieveData() = `data`.completed

    /**
     * Matches the object under the JSON key data; Completed falls back to an empty list.
     */
    data class PathwayCompletedLessonData(
        @SerializedName("Completed")
        var completed: List<PathwayCompletedLesson> = emptyList(),
    )
}
