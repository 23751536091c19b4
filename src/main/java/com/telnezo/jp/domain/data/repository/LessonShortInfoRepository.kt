package com.telnezo.jp.domain.data.repository

import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo

/**
 * The lessons of a pathway as last stored on the device.
 */
interface LessonShortInfoRepository {
    suspend fun get(pathId: Int): List<LessonShortInfo>

    suspend fun set(pathId: Int, lessons: List<LessonShortInfo>)
}
