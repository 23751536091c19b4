/*
 * Rebuilds one expansion item from its stored row, passing the term, definition and sample list
 * through unchanged and in that order.
 */
package com.telnezo.jp.data.database.dao.lessonDetails.mappers

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.data.database.dao.lessonDetails.ExpansionItemEntity
import com.telnezo.jp.domain.models.library.path.lesson.content.ExpansionItem

class EntityToExpansionMapper : Mapper<ExpansionItemEntity, ExpansionItem> {

    override fun map(from: ExpansionItemEntity): ExpansionItem {
        return ExpansionItem(from.term, from.definition, from.samples)
    }
}
