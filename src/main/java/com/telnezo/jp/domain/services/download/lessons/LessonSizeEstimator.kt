/*
 * Contract estimating a lesson's size as a Long from the login, the language and the lesson
 * details.
 */
package com.telnezo.jp.domain.services.download.lessons

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails

interface LessonSizeEstimator {
    fun estimate(login: String, language: String, lessonDetails: LessonDetails): Long
}
