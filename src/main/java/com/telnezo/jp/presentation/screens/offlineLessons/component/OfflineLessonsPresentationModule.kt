/*
 * Supplies the offline lessons view model factory. It wires the factory from storage, the lesson
 * download service, the downloaded-path lookup, logging and media playback, all of which come from
 * the parent graph.
 */
package com.telnezo.jp.presentation.screens.offlineLessons.component

import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcher
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.presentation.screens.offlineLessons.viewModel.OfflineLessonsViewModelFactory
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.utils.Logger
import dagger.Module
import dagger.Provides

@Module
class OfflineLessonsPresentationModule {

    /**
     * The provider is unscoped, so every request builds a new factory. Only the download service's
     * queue is passed on, not the service itself.
     */
    @Provides
    fun provideViewModelFactory(
        storage: Storage,
        downloader: DownloadLessonService,
        pathsFetcher: DownloadedPathsFetcher,
        logger: Logger,
        mediaPlayerManager: MediaPlayerManager
    ) =
        OfflineLessonsViewModelFactory(storage, downloader.queue, pathsFetcher, logger, mediaPlayerManager)
}
