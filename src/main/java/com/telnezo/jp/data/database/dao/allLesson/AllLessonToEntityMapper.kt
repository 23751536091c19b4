/*
 * Turns a domain lesson item into a storable row for one fixed account and language.
 */
package com.telnezo.jp.data.database.dao.allLesson

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.domain.models.library.AllLessonItem

/**
 * The login and language given here are stamped onto every row this instance maps, so lessons for
 * another user or language need a new mapper.
 */
class AllLessonToEntityMapper(
    private val login: String,
    private val language: String,
) : Mapper<AllLessonItem, AllLessonEntity> {
    /**
     * The nested context's name, order and level go into the flat pathTitle, originalOrder and
     * level columns that the reverse mapper reads back.
     */
    override fun map(from: AllLessonItem): AllLessonEntity {
        return AllLessonEntity(
            lessonId = from.lessonId,
            title = from.title,
            focus = from.focus,
            layoutType = from.layoutType,
            postDate = from.postDate,
            duration = from.duration,
            orderNumber = from.orderNumber,
            number = from.number,
            thumbnail = from.thumbnail,
            locked = from.locked,
            isCompleted = from.isCompleted,
            appearsIn = from.appearsIn,
            pathTitle = from.originalContext.name,
            originalOrder = from.originalContext.order,
            level = from.originalContext.level,
            login = login,
            language = language,
        )
    }
}
