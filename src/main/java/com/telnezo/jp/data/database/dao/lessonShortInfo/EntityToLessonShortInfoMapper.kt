/*
 * Turns a stored lesson row back into the domain LessonShortInfo, copying fields one to one,
 * renaming locked to isLocked and folding pathTitle and originalOrder into a nested
 * OriginalContext. The login and language columns are dropped, so the result no longer records
 * which account or language it was stored for.
 */
package com.telnezo.jp.data.database.dao.lessonShortInfo

import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo

class EntityToLessonShortInfoMapper:Mapper<LessonShortInfoEntity, LessonShortInfo> {
    override fun map(from: LessonShortInfoEntity): LessonShortInfo {
        return LessonShortInfo(
            lessonId = from.lessonId,
            title = from.title,
            layoutType = from.layoutType,
            duration = from.duration,
            orderNumber = from.orderNumber,
            number = from.number,
            thumbnail = from.thumbnail,
            isLocked = from.locked,
            pathId = from.pathId,
            appearsIn = from.appearsIn,
            isCompleted = from.isCompleted,
            originalContext = LessonShortInfo.OriginalContext(
                name = from.pathTitle,
                order = from.originalOrder
            )
        )
    }
}
