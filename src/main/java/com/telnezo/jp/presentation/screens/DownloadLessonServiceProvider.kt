/*
 * Returns the lesson download service, looked up on the application singleton's component at each
 * invocation.
 */
package com.telnezo.jp.presentation.screens

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService

internal object DownloadLessonServiceProvider : () -> DownloadLessonService {
    override fun invoke() = InnovativeApplication.instance.component.lessonDownloader
}
