/*
 * Holds the parsed JSON body for completed lessons; Gson fills data from the "data" key and the
 * list from "Completed".
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.domain.models.library.path.lesson.CompletedLesson

data class CompletedLessonsResponse(
  @SerializedName("data")
  var data: Data? = null
) {
  data class Data(
    @SerializedName("Completed")
    var completedLessons: ArrayList<CompletedLesson> = ArrayList()
  )
}
