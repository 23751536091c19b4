/*
 * Rebuilds one transcript section from its stored row, passing the heading and its list of
 * transcript lines through unchanged.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.data.database.dao.lessonDetails.TranscriptItemEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.TranscriptItem

class EntityToTranscriptMapper : Mapper<TranscriptItemEntity, TranscriptItem> {

    override fun map(from: TranscriptItemEntity): TranscriptItem {
        return TranscriptItem(from.heading, from.lines)
    }
}
