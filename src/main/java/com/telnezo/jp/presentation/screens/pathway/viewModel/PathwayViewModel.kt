/*
 * Declares what a pathway screen's view model must offer: loading and refreshing a path, lesson
 * selection and deletion in edit mode, dashboard pinning and search, on top of the shared
 * lesson-download behaviour and player event callbacks.
 */
package com.telnezo.jp.presentation.screens.pathway.viewModel

import com.google.android.exoplayer2.Player
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.presentation.BaseDownloadingLessonsViewModel
import com.telnezo.jp.presentation.screens.pathway.PathwayState
import com.telnezo.jp.utils.CoroutineDispatchers

/**
 * Only the downloader's queue is handed to the base class, and a fresh CoroutineDispatchers is
 * used when none is passed in.
 */
abstract class PathwayViewModel(
    downloader: DownloadLessonService,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseDownloadingLessonsViewModel<PathwayState>(downloader.queue, dispatchers), Player.Listener {

    abstract fun refresh()
    abstract fun loadPath()
    abstract fun selectLesson(index: Int)
    abstract fun unselectLesson(index: Int)
    abstract fun selectAll()
    abstract fun unselectAll()
    abstract fun deleteDownloadSelected()
    abstract fun switchEditMode()
    abstract fun countOfChecked(): Int
    abstract fun initPath(pathId: Int, isOffline: Boolean)
    abstract fun unpinFromDashboard()
    abstract fun pinToDashboard()
    abstract fun search(query: String)
    abstract fun stopSearch()

    /**
     * Playback state starts as not playing with an empty URL, and any caller can overwrite it
     * because both are public vars.
     */
    var isPlaying = false
    var playingUrl = ""

}
