/*
 * Builds the lesson page view model for a ViewModelProvider, passing it the storage, lesson
 * downloader, completion repository, logger, media service connection and media player manager
 * held by this factory. Every view model this factory creates receives these same six
 * collaborators.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.repository.CompletionRepository
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection
import com.telnezo.jp.utils.Logger

class LessonPageViewModelFactory(
    private val storage: Storage,
    private val downloader: DownloadLessonService,
    private val completionRepository: CompletionRepository,
    private val logger: Logger,
    private val mediaServiceConnection: MediaServiceConnection,
    private val mediaPlayerManager: MediaPlayerManager
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The requested modelClass is not consulted: any request yields a LessonPageViewModel, cast to
     * T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LessonPageViewModel(
            storage,
            downloader,
            completionRepository,
            logger,
            mediaServiceConnection,
            mediaPlayerManager
        ) as T
    }
}
