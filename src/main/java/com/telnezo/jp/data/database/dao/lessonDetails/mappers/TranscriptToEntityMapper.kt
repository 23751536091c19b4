/*
 * Builds a stored transcript row for one TranscriptItem, tagged with the lessonId, pathId, login
 * and language the caller passes.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.FiveToOneMapper
import com.telnezo.jp.data.database.dao.lessonDetails.TranscriptItemEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.TranscriptItem

class TranscriptToEntityMapper : FiveToOneMapper<TranscriptItem, Int, Int, String, String, TranscriptItemEntity> {

    override fun map(
        from: TranscriptItem,
        lessonId: Int,
        pathId: Int,
        login: String,
        language: String
    ): TranscriptItemEntity {
        // heading and lines are copied as they are; lines keeps the shape the item holds, with no
        // splitting or joining here.
        return TranscriptItemEntity(
            lessonId = lessonId,
            pathId = pathId,
            login = login,
            language = language,
            heading = from.heading,
            lines = from.lines
        )
    }
}
