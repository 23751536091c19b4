/*
 * Builds a stored pdf row from one PdfFile and the owning keys the caller passes. type, locked,
 * url and level are copied unchanged.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.FiveToOneMapper
import com.telnezo.jp.data.database.dao.lessonDetails.PdfFileEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.PdfFile

class PdfFileToEntityMapper : FiveToOneMapper<PdfFile, Int, Int, String, String, PdfFileEntity> {

    override fun map(
        from: PdfFile,
        lessonId: Int,
        pathId: Int,
        login: String,
        language: String
    ): PdfFileEntity {
        // No field is transformed here, so a locked pdf stays locked in the row and its url is
        // stored exactly as received.
        return PdfFileEntity(
            lessonId = lessonId,
            pathId = pathId,
            login = login,
            language = language,
            type = from.type,
            locked = from.locked,
            url = from.url,
            level = from.level
        )
    }
}
