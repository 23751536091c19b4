/*
 * Holds the column names shared by the lesson details and lesson vocabulary tables.
 */
package com.telnezo.jp.data.database.dao.lessonDetails

object LessonDetailsColumns {
    const val LESSON_ID = "LessonId"
    const val PATH_ID = "PathId"
    const val LOGIN = "Login"
    const val LANGUAGE = "Language"
}
