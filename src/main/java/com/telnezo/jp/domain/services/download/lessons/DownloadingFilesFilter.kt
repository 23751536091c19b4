/*
 * Contract deciding which lesson files still need downloading, for a whole list or for one file.
 */
package com.telnezo.jp.domain.services.download.lessons

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonFile

interface DownloadingFilesFilter {
    fun filterFilesForDownloading(lessonFiles: List<LessonFile>): List<LessonFile>
    fun isNeedToDownload(lessonFile: LessonFile): Boolean
}
