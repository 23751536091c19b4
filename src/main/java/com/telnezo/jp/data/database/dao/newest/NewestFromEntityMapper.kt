/*
 * Converts a cached lesson row back into the domain lesson by copying each shared field one to
 * one, so any field added to either class must also be added here.
 */
package com.telnezo.jp.data.database.dao.newest

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.domain.models.library.newest.NewestLesson

class NewestFromEntityMapper : Mapper<NewestLessonEntity, NewestLesson> {
    override fun map(from: NewestLessonEntity): NewestLesson {
        // Login and language are not carried over, so the result no longer says which account or
        // language it was cached for.
        return NewestLesson(
            lessonId = from.lessonId,
            lessonTitle = from.lessonTitle,
            pathTitle = from.pathTitle,
            pathId = from.pathId,
            level = from.level,
            layoutType = from.layoutType,
            locked = from.locked,
            duration = from.duration,
            url = from.url,
            appearsIn = from.appearsIn
        )
    }
}
