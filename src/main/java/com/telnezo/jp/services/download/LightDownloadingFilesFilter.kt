/*
 * Keeps only lesson files that have a non-empty URL and are not locked. The list filter reuses the
 * single-file check, so both apply the same rule.
 */
package com.telnezo.jp.services.download

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonFile
import com.telnezo.jp.domain.services.download.lessons.DownloadingFilesFilter

class LightDownloadingFilesFilter: DownloadingFilesFilter {
    override fun filterFilesForDownloading(lessonFiles: List<LessonFile>): List<LessonFile> {
        return lessonFiles.filter { isNeedToDownload(it) }
    }

    override fun isNeedToDownload(lessonFile: LessonFile): Boolean {
        return (lessonFile.URL.isNotEmpty() && !lessonFile.isLocked)
    }
}
