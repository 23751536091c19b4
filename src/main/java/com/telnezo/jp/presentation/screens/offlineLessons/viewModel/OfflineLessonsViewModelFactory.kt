/*
 * Creates the offline lessons view model from dependencies injected once at construction. Every
 * view model it builds receives these same instances.
 */
package com.telnezo.jp.presentation.screens.offlineLessons.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcher
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.utils.Logger

class OfflineLessonsViewModelFactory(
    private val storage: Storage,
    private val queue: DownloadingQueue,
    private val pathsFetcher: DownloadedPathsFetcher,
    private val logger: Logger,
    private val mediaPlayerManager: MediaPlayerManager
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always returns an OfflineLessonsViewModel, so the unchecked cast
     * holds only when that class is the one requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OfflineLessonsViewModel(
            storage,
            queue,
            pathsFetcher,
            logger,
            mediaPlayerManager = mediaPlayerManager
        ) as T
}
