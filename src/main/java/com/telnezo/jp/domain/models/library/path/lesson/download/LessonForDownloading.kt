/*
 * Bundles lesson details with level and category names and sort numbers; all fields are read-only.
 */
package com.telnezo.jp.domain.models.library.path.lesson.download

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails

data class LessonForDownloading(
  val lesson: LessonDetails,
  val levelName: String,
  val levelSortNumber: Int,
  val categorySortNumber: Int,
  val categoryTitle: String
)
