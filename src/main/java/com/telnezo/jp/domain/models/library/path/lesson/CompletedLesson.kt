/*
 * Gson fills lessonId and categoryId from JSON; absent keys leave 0.
 */
package com.telnezo.jp.domain.models.library.path.lesson

import com.google.gson.annotations.SerializedName

data class CompletedLesson(
  @SerializedName("LessonId")
  var lessonId: Int = 0,
  @SerializedName("CategoryId")
  var categoryId: Int = 0
)
