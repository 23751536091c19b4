/*
 * Turns a stored completed-lesson row into the lesson id and the pathways the lesson appears in.
 */
package com.telnezo.jp.data.repository.completion

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson

class EntityToCompletedLessonMapper : Mapper<CompletedLessonEntity, PathwayCompletedLesson> {

    override fun map(from: CompletedLessonEntity): PathwayCompletedLesson {
        // The result takes only lessonId and appearsIn from the row.
        return PathwayCompletedLesson(from.lessonId, from.appearsIn)
    }
}
