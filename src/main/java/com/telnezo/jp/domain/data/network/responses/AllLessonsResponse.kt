/*
 * Models the lesson-list reply: its data object holds the lesson items, which retrieveData
 * returns.
 */
package com.telnezo.jp.domain.data.network.responses

import com.google.gson.annotations.SerializedName
import com.telnezo.jp.core.data.DataResponse
import com.telnezo.jp.domain.models.library.AllLessonItem

data class AllLessonsResponse(
  val data: Data
) : DataResponse<AllLessonsResponse.Data> {
  override fun retrieveData() = data

  /**
   * Gson fills lessons from the JSON key Lessons, not lessons.
   */
  class Data(
    @SerializedName("Lessons") val lessons: List<AllLessonItem>
  )
}
