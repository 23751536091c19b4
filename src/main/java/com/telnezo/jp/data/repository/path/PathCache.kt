/*
 * Stores paths locally and rebuilds them, scoped to one account login and language. save inserts
 * the lesson short info, passes the completed lessons to updatePath, and then stores the
 * assignments. get reads the lessons back and takes the title, type and layout from the library
 * item fetcher. It marks a lesson completed only when a matching completed row exists and returns
 * an empty assignment list if that read fails. clear empties only the lesson short info table.
 */
package com.telnezo.jp.data.repository.path

import com.telnezo.jp.core.data.mappers.DoubleMapper
import com.telnezo.jp.core.data.mappers.Mapper
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.assignment.AssignmentShortInfoDao
import com.telnezo.jp.data.database.dao.completed.CompletedLessonEntity
import com.telnezo.jp.data.database.dao.completed.CompletedLessonsDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoDao
import com.telnezo.jp.data.database.dao.lessonShortInfo.LessonShortInfoEntity
import com.telnezo.jp.data.repository.library.LibraryItemFetcher
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo

class PathCache(
    private val dao: LessonShortInfoDao,
    private val libraryItemFetcher: LibraryItemFetcher,
    private val assignmentShortInfoDao: AssignmentShortInfoDao,
    private val completedLessonsDao: CompletedLessonsDao,
    private val account: Account,
    private val language: Language,
    private val fromEntityMapper: Mapper<LessonShortInfoEntity, LessonShortInfo>,
    private val toEntityMapper: DoubleMapper<LessonShortInfo, Int, LessonShortInfoEntity>,
    private val lessonToCompletedEntityMapper: Mapper<LessonShortInfo, CompletedLessonEntity> = LessonToCompletedEntityMapper(account, language)
): Cache<GetPathRequest, Path> {
    
    private fun saveAssignments(data: Path) {
        // Null assignments write nothing, so any stored ones stay as they were.
        data.assignments?.let {
            assignmentShortInfoDao.insert(it, data.pathId)
        }
    }

    private fun saveCompletionState(data: Path) {
        // Only lessons flagged completed are sent as rows, so a path with no completed lessons
        // passes an empty list.
        completedLessonsDao.updatePath(
            pathId = data.pathId,
            entities = lessonToCompletedEntityMapper.map(
                data.lessonsShortInfo.filter { it.isCompleted }
            ),
            login = account.login,
            language = language.name
        )
    }

    override fun clear() {
        dao.clear()
    }

    override suspend fun get(requestGet: GetPathRequest): Path {
        val libraryItem = libraryItemFetcher.getLibraryItem(requestGet.pathId)
        val lessonsShortInfo = dao.queryLessonsShortInfo(account.login, language.name, requestGet.pathId)
        val lessonsShortInfoMapped = fromEntityMapper.map(lessonsShortInfo)
        // The flag is reset first so that the completed rows below are its only source, whatever
        // the mapper set.
        lessonsShortInfoMapped.forEach { it.isCompleted = false }

        // A row whose lessonId matches no cached lesson is ignored. With duplicate lesson ids,
        // only the first match is marked.
        completedLessonsDao.allForPath(
            requestGet.pathId, account.login, language.name
        ).forEach { entity ->
            lessonsShortInfoMapped.firstOrNull { it.lessonId == entity.lessonId }?.isCompleted = true
        }

        // If reading the assignments throws, the error is printed and the path is returned with no
        // assignments instead of failing get.
        val assignments =  try {
            assignmentShortInfoDao.getByPathId(requestGet.pathId)
        }catch (e: Exception){
            e.printStackTrace()
            listOf()
        }

        // The third constructor argument is always null here, so it is never restored from the
        // cache.
        return Path(
            requestGet.pathId,
            libraryItem.title,
            null,
            libraryItem.type,
            lessonsShortInfoMapped.toMutableList(),
            assignments.toMutableList(),
            layoutType = libraryItem.layoutType
        )
    }

    /**
     * Lessons are written before completion state and assignments. Only an assignment failure is
     * caught, so save still finishes when that step throws.
     */
    override suspend fun save(data: Path) {
        dao.insertShortInfo(
            *toEntityMapper.map(data.lessonsShortInfo, data.pathId).toTypedArray()
        )

        saveCompletionState(data)

        try {
            saveAssignments(data)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

}
