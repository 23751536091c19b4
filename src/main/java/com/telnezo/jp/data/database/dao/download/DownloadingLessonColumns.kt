/*
 * Column names used in the downloading-lesson entity's primary key.
 */
package com.telnezo.jp.data.database.dao.download

object DownloadingLessonColumns {
    const val LESSON_ID = "LessonId"
    const val LOGIN = "login"
    const val PATH_ID = "PathId"
    const val LANGUAGE = "language"
}
