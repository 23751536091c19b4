package com.telnezo.jp.domain.models.library.path

/** A lesson as it stands in one pathway. */
data class LessonIdAndPathId(val lessonId: Int, val pathId: Int)
