/*
 * Builds a storage row from a domain LessonShortInfo, adding the account and language fixed when
 * the mapper is constructed. The path key comes from the second map argument rather than from the
 * lesson itself.
 */
package com.telnezo.jp.data.database.dao.lessonShortInfo

import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo

/**
 * Each instance is bound to one login and language, so rows for another account need a separate
 * mapper.
 */
class LessonShortInfoToEntityMapper(
    private val login: String,
    private val language: String,
) : DoubleMapper<LessonShortInfo, Int, LessonShortInfoEntity> {

    /**
     * The pathId argument, not from.pathId, becomes the row's key and the value read back later; a
     * lesson with pathId 3 mapped with 7 is stored and returned with 7.
     */
    override fun map(from: LessonShortInfo, pathId: Int): LessonShortInfoEntity {
        return LessonShortInfoEntity(
            lessonId = from.lessonId,
            pathId = pathId,
            title = from.title,
            layoutType = from.layoutType,
            duration = from.duration,
            orderNumber = from.orderNumber,
            number = from.number,
            thumbnail = from.thumbnail,
            locked = from.isLocked,
            isCompleted = from.isCompleted,
            appearsIn = from.appearsIn,
            pathTitle = from.originalContext.name,
            originalOrder = from.originalContext.order,
            login = login,
            language = language
        )
    }
}
