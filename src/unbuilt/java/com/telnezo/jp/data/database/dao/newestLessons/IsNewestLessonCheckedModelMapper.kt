/*
 * Turns a NewestLesson plus login and language into an unchecked IsNewestLessonCheckedModel keyed
 * by the lesson's pathId.
 */
package com.telnezo.jp.data.database.dao.newestLessons

import com.telnezo.jp.domain.mappers.TripleMapper
import com.telnezo.jp.domain.models.library.newest.NewestLesson

class IsNewestLessonCheckedModelMapper : TripleMapper<NewestLesson, String, String, IsNewestLessonCheckedModel> {
    override fun map(lesson: NewestLesson, login: String, language: String): IsNewestLessonCheckedModel {
        val pathId = lesson.pathId
        // Uses the first appearsIn entry whose pathId matches. If pathId is 7 and no entry has
        // pathId 7, lessonNumber becomes 0.
        val lessonNumber = lesson.appearsIn.find { it.pathId == lesson.pathId }?.orderNumber ?: 0
        return IsNewestLessonCheckedModel(pathId, lessonNumber, login, language, false)
    }
}
