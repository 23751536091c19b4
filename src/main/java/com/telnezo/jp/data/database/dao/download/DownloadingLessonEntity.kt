/*
 * Room row for a lesson waiting to download, keyed by lesson, path, login and language, so one
 * lesson can be queued once for each path. It also carries the lesson name, its number in the path
 * and a category title.
 */
package com.telnezo.jp.data.database.dao.download

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = DownloadingLessonEntity.TABLE_NAME, primaryKeys = [
    DownloadingLessonColumns.LESSON_ID,
    DownloadingLessonColumns.LOGIN,
    DownloadingLessonColumns.PATH_ID,
    DownloadingLessonColumns.LANGUAGE,
])
class DownloadingLessonEntity(
    @ColumnInfo val lessonId: Int,
    @ColumnInfo val pathId: Int,
    @ColumnInfo val login: String,
    @ColumnInfo val language: String,
    @ColumnInfo val lessonName: String,
    @ColumnInfo val lessonNumberInPath: Int,
    @ColumnInfo val categoryTitle: String
) {

    companion object {
        const val TABLE_NAME = "downloading_lesson"
    }

}
