/*
 * Turns a stored lesson row back into the domain lesson item.
 */
package com.telnezo.jp.data.database.dao.allLesson

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.domain.models.library.AllLessonItem

class AllLessonFromEntityMapper : Mapper<AllLessonEntity, AllLessonItem> {
    /**
     * The nested context is rebuilt from the pathTitle, originalOrder and level columns, while
     * login and language are dropped because the domain item has no place for them.
     */
    override fun map(from: AllLessonEntity): AllLessonItem {
        return AllLessonItem(
            lessonId = from.lessonId,
            title = from.title,
            layoutType = from.layoutType,
            focus = from.focus,
            postDate = from.postDate,
            duration = from.duration,
            orderNumber = from.orderNumber,
            number = from.number,
            thumbnail = from.thumbnail,
            locked = from.locked,
            isCompleted = from.isCompleted,
            appearsIn = from.appearsIn,
            originalContext = AllLessonItem.OriginalContext(from.pathTitle, from.originalOrder, from.level),
        )
    }
}
