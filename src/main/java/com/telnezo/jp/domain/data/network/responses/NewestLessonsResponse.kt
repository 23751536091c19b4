/*
 * Wraps a Gson-parsed reply whose lesson list sits under data.Lessons, and exposes that list
 * through DataResponse.retrieveData.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.domain.models.library.newest.NewestLesson

data class NewestLessonsResponse(
    val data: Data,
    val errors: List<String>? = null
): DataResponse<List<NewestLesson>> {
    data class Data (
        @SerializedName("Lessons")
        val lessons: List<NewestLesson> = emptyList()
    )

    /**
     * Returns the inner list directly; the errors field is kept alongside but never consulted
     * here.
     */
    override fun retrieveData(): List<NewestLesson> {
        return data.lessons
    }
}
