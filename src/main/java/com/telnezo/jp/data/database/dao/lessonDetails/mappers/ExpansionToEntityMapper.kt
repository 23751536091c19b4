/*
 * Builds the stored row for one expansion item. The caller supplies the owning lessonId, pathId,
 * login and language, and term, definition and samples are copied from the item unchanged.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.FiveToOneMapper
import com.telnezo.jp.data.database.dao.lessonDetails.ExpansionItemEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionItem

class ExpansionToEntityMapper : FiveToOneMapper<ExpansionItem, Int, Int, String, String, ExpansionItemEntity> {

    override fun map(
        from: ExpansionItem,
        lessonId: Int,
        pathId: Int,
        login: String,
        language: String
    ): ExpansionItemEntity {
        // The key arguments are written exactly as passed, with no checks, so rows link to a
        // lesson only through the values the caller gives.
        return ExpansionItemEntity(
            lessonId = lessonId,
            pathId = pathId,
            login = login,
            language = language,
            term = from.term,
            definition = from.definition,
            samples = from.samples
        )
    }
}
