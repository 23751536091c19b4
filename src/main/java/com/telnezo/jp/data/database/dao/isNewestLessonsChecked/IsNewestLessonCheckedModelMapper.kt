/*
 * Turns a NewestLesson plus a login and language into an unchecked row for the newest-lessons
 * table.
 */
package com.telnezo.jp.data.database.dao.isNewestLessonsChecked

import com.telnezo.jp.core.data.mappers.TripleMapper
import com.telnezo.jp.domain.models.library.newest.NewestLesson

class IsNewestLessonCheckedModelMapper : TripleMapper<NewestLesson, String, String, IsNewestLessonCheckedModel> {

    override fun map(
        lesson: NewestLesson,
        login: String,
        language: String
    ): IsNewestLessonCheckedModel {

        // Takes the order number from the appearsIn entry whose pathId matches the lesson's own;
        // with no match it falls back to 0, so pathId 3 with entries only for paths 1 and 2 gives
        // 0.
        val lessonNumber = lesson.appearsIn.find { it.pathId == lesson.pathId }?.orderNumber ?: 0

        return IsNewestLessonCheckedModel(
            categoryId = lesson.pathId,
            lessonNumber = lessonNumber,
            login,
            language
        )
    }

}
