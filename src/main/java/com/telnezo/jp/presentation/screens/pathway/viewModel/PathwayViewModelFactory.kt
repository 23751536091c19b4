/*
 * Builds the pathway screen's view model as a PathwayViewModelImpl from five injected
 * dependencies, whatever class the provider asks for.
 */
package com.telnezo.jp.presentation.screens.pathway.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager

class PathwayViewModelFactory(
    private val myPathwaysRepository: MyPathwaysRepository,
    private val downloader: DownloadLessonService,
    private val storage: Storage,
    private val repo: PathsRepository,
    private val mediaPlayerManager: MediaPlayerManager
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast is unchecked because create ignores modelClass, so a mismatched type shows up only
     * where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PathwayViewModelImpl(myPathwaysRepository, downloader, storage, repo, mediaPlayerManager) as T
}
