/*
 * Stores and reads the short lesson listing of one path, scoped to the login and language name
 * given at construction. The mappers convert between domain items and entity rows, and set
 * attaches the path id to each row on the way in.
 */
package com.telnezo.jp.data.repository

import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity
import com.telnezo.jp.domain.data.repository.LessonShortInfoRepository
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo

class LessonShortInfoRepositoryImpl(
    private val dao: LessonShortInfoDao,
    private val language: Language,
    private val login: String,
    private val toEntityMapper: DoubleMapper<LessonShortInfo, Int, LessonShortInfoEntity>,
    private val fromEntityMapper: Mapper<LessonShortInfoEntity, LessonShortInfo>
) : LessonShortInfoRepository {

    override suspend fun get(pathId: Int): List<LessonShortInfo> {
        val entity = dao.queryLessonsShortInfo(login, language.name, pathId)
        return fromEntityMapper.map(entity)
    }

    /**
     * All mapped rows go in one insert call; an empty list makes the call with no rows, and
     * nothing here removes stored rows for lessons missing from the new list.
     */
    override suspend fun set(pathId: Int, lessons: List<LessonShortInfo>) {
        val entity = toEntityMapper.map(lessons, pathId)
        dao.insertShortInfo(*entity.toTypedArray())
    }
}
