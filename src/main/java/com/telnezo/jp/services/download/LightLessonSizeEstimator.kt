/*
 * Reports a lesson's download size as the value already stored in its details, without using the
 * login or language.
 */
package com.telnezo.jp.services.download

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.services.download.lessons.LessonSizeEstimator

class LightLessonSizeEstimator : LessonSizeEstimator {
    override fun estimate(login: String, language: String, lessonDetails: LessonDetails): Long {
        return lessonDetails.downloadSize
    }
}
