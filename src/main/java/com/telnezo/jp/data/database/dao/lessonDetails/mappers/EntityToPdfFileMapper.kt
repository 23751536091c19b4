/*
 * Rebuilds a PdfFile from its stored row; its constructor takes locked before url, the reverse of
 * the audio file order.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.data.database.dao.lessonDetails.PdfFileEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.PdfFile

class EntityToPdfFileMapper : Mapper<PdfFileEntity, PdfFile> {

    override fun map(from: PdfFileEntity): PdfFile {
        return PdfFile(from.type, from.locked, from.url, from.level)
    }
}
