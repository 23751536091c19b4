/*
 * Tracks one lesson queued for download, keeping its selection, byte progress, loaded details and
 * suspend flag as mutable state.
 */
package com.telnezo.jp.domain.models.library.path.lesson.download

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails

data class DownloadingLesson(
    val lessonId: Int,
    val pathId: Int,
    val lessonName: String,
    val lessonNumberInPath: Int,
    val categoryTitle: String,
    var isChecked: Boolean = false,
    var downloadedBites: Long = 0,
    var totalBites: Long = 0,
    var lessonDetails: LessonDetails? = null,
    var isSuspended: Boolean = false,
){
    /**
     * Compares only the identifying fields, so two entries for the same lesson match even when
     * progress, check or suspend state differ, unlike the data-class equals.
     */
    fun isSameLesson(other: DownloadingLesson): Boolean {
        if (this === other) return true
        if (lessonId != other.lessonId) return false
        if (pathId != other.pathId) return false
        if (lessonName != other.lessonName) return false
        if (lessonNumberInPath != other.lessonNumberInPath) return false
        if (categoryTitle != other.categoryTitle) return false
        return true
    }
}
