/*
 * Declares the disk-side lesson operations, keyed by path id and lesson id, and exposes the
 * underlying LessonsStorage. Listing, single-lesson lookup and size are suspend functions.
 * Deletion, the id-to-File map and the LessonDetails-to-LessonDetails mapping are plain calls.
 */
package com.telnezo.jp.domain.data.files.storage.lessons

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import java.io.File

interface LessonsManager {

    val lessonsStorage: LessonsStorage

    suspend fun getDownloadedLessonsPackages(pathId: Int): List<File>

    suspend fun getListOfDownloadedLessons(pathId: Int): List<LessonDetails>

    /** Get cached lesson from disk */
    suspend fun getDownloadedLesson(pathId: Int, lessonId: Int): LessonDetails?

    fun deleteLessons(pathId: Int, lessonIds: List<Int>)

    fun deleteLesson(pathId: Int, lessonId: Int)
    fun deletePath(pathId: Int)

    suspend fun getSizeOfPathFiles(pathId:Int):Long
    fun getDownloadedFilesByPath(pathId: Int) : Map<Int,File>
    fun updateFilesPaths(lessonDetails:LessonDetails) : LessonDetails
}
