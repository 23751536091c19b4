/*
 * Drives a pathway screen by loading a path from the repository flow, turning it into a sorted
 * item list and posting every change as a PathwayState through stateLiveData. initPath must be
 * called before loadPath or refresh, because postPath ignores results while pathId is still -1.
 * initItems keeps the unfiltered list, and search rebuilds the visible items from it. Selection,
 * edit mode, pinning, downloading and deleting lessons all work on the current posted state.
 * Download queue events and player callbacks change lesson flags and playing fields in place and
 * then repost the state.
 */
package com.telnezo.jp.presentation.screens.pathway.viewModel

import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository
import com.telnezo.jp.domain.models.library.path.AssignmentShortInfo
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.presentation.screens.lesson.slider.page.CannotDeleteLessonWhilePlayingAudioException
import com.telnezo.jp.presentation.screens.pathway.PathwayListItem
import com.telnezo.jp.presentation.screens.pathway.PathwayState
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.media.audioservice.MediaRepository
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger
import com.telnezo.jp.utils.ProdLogger
import kotlinx.coroutines.launch

class PathwayViewModelImpl(
    private val myPathwaysRepository: MyPathwaysRepository,
    private val downloader: DownloadLessonService,
    private val storage: Storage,
    private val pathRepository: PathsRepository,
    private val mediaPlayerManager: MediaPlayerManager,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers(),
    private val logger: Logger = ProdLogger()
) : PathwayViewModel(downloader, dispatchers) {
    /**
     * Unfiltered sorted items from the last postPath. It stays null until a path loads, so search
     * does nothing before that.
     */
    private var initItems: List<PathwayListItem>? = null
    /**
     * -1 means initPath has not run yet. postError also uses -1 for its bare error state.
     */
    private var pathId = -1
    private var isOffline = false
    private var searchQuery = ""

    /**
     * Only stores the arguments. Nothing is fetched until loadPath or refresh runs.
     */
    override fun initPath(pathId: Int, isOffline: Boolean) {
        this.pathId = pathId
        this.isOffline = isOffline
    }

    override fun loadPath() {
        // tryLoadPath catches and reports its own exceptions, so nothing escapes this coroutine.
        launch {
            tryLoadPath(pathId, isOffline)
        }
    }

    override fun search(query: String) {
        searchQuery = query
        search()
    }

    override fun stopSearch() {
        searchQuery = ""
        search()
    }

    override fun pinToDashboard() {
        // The first check skips launching when no state exists. The state is read again inside the
        // coroutine because it may change before the coroutine runs.
        stateLiveData.value ?: return
        launch {
            val state = stateLiveData.value ?: return@launch
            try {
                myPathwaysRepository.add(state.pathId)
                postState(state.copy(isPinned = true))
            } catch (e: Exception) {
                logger.error("Error while pin to dashboard: ${e.message}")
                // On failure the captured state is reposted with an error added, so isPinned keeps
                // its old value.
                handlePinUnpinException(state)
            }
        }
    }

    override fun unpinFromDashboard() {
        stateLiveData.value ?: return
        launch {
            val state = stateLiveData.value ?: return@launch
            try {
                myPathwaysRepository.remove(state.pathId)
                postState(state.copy(isPinned = false))
            } catch (e: Exception) {
                logger.error("Error while unpin from dashboard: ${e.message}")
                handlePinUnpinException(state)
            }
        }
    }

    override fun selectLesson(index: Int) = setSelectionState(index, true)

    override fun unselectLesson(index: Int) = setSelectionState(index, false)

    override fun selectAll() = setSelectionState(true)

    override fun unselectAll() = setSelectionState(false)

    override fun switchEditMode() {
        stateLiveData.value?.let {
            postState(it.copy(isEditingMode = !it.isEditingMode))
        }
    }

    /**
     * Returns -1 when no state exists, which tells that case apart from zero checked. Otherwise it
     * counts checked items of every item type.
     */
    override fun countOfChecked(): Int {
        if (stateLiveData.value == null) {
            return -1
        }
        return stateLiveData.value?.items?.count { it.isChecked } ?: 0
    }

    override fun refresh() {
        launch {
            try {
                tryLoadPath(pathId, isOffline)
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    override fun deleteDownloadSelected() {
        val state = currentState() ?: return
        // One action deletes the selected lessons in offline mode and downloads them otherwise.
        if (state.isOffline) {
            deleteLessons()
        } else {
            downloadLessons()
        }
    }

    @VisibleForTesting
    fun deleteLessons() {
        val state = stateLiveData.value ?: return
        val items = state.items ?: return
        var selectedLessons = items
            .filterIsInstance<LessonShortInfo>()
            .filter { it.isChecked }
            .map { it.lessonId }

        // Finds a queued or playing media entry from this path whose lesson is among the selected
        // ones.
        val isPlaying = MediaRepository.data.find {
            it.pathId == state.pathId && selectedLessons.contains(it.lessonId)
        }
        if (isPlaying != null) {
            // While buffering or ready, deletion is refused with an error. Otherwise the player
            // is cleared before the files are removed.
            if (mediaPlayerManager.playbackState == Player.STATE_BUFFERING ||
                mediaPlayerManager.playbackState == Player.STATE_READY
            ) {
                postError(CannotDeleteLessonWhilePlayingAudioException())
                return
            }
            // The player is cleared before the files are removed.
            mediaPlayerManager.clear()
        }

        storage.lessonsManager.deleteLessons(state.pathId, selectedLessons)
        // initPath restores pathId and isOffline from the state, then the path is reloaded so the
        // deleted lessons disappear.
        initPath(state.pathId, state.isOffline)
        loadPath()
    }

    @VisibleForTesting
    fun downloadLessons() {
        val state = currentState() ?: return
        // Edit mode is left at once through postValue directly, before the download starts.
        stateLiveData.postValue(state.copy(isEditingMode = false))

        // When selectedLessons is null, nothing is downloaded and no items are unselected.
        state.selectedLessons?.let {
            downloader.downloadLessons(
                state.pathId,
                state.pathwayTitle,
                it
            )
            state.unselectAllItems()
        }
    }

    override fun onQueueChanged(items: MutableList<DownloadingLesson>) {
        val state = stateLiveData.value
        val currentItems = state?.items
        if (state == null || currentItems == null) {
            return
        }
        // This is a shallow copy, so the download flags are set on the same item objects that the
        // current state holds. The flags are recomputed from storage and the queue, not from the
        // given list.
        val updatedItems = ArrayList(currentItems)
        updateLessonsDownloadingState(updatedItems, state.pathId)
        postState(state.copy(items = updatedItems))
    }

    override fun onItemDownloaded(items: DownloadingLesson) {
        super.onItemDownloaded(items)
        // The path is reloaded only for a lesson of this path in offline mode, where the list
        // comes from the offline source.
        if (items.pathId == pathId && isOffline) {
            loadPath()
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        mediaItem?.mediaId?.let {
            playingUrl = it
            stateLiveData.value?.let { itemState ->
                postState(itemState.copy(playingUrl = playingUrl))
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Buffering and ready count as playing. Any other state clears playingUrl both in the
        // field and in the posted state.
        isPlaying = playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY
        if (!isPlaying) {
            playingUrl = ""
        }

        stateLiveData.value?.let {
            postState(
                it.copy(
                    isPlaying = isPlaying,
                    playingUrl = if (isPlaying) {
                        it.playingUrl
                    } else {
                        ""
                    }
                )
            )
        }
    }

    /**
     * index refers to the current, possibly filtered, items, not initItems. An out-of-range index
     * throws, is logged, and leaves the state unposted.
     */
    private fun setSelectionState(index: Int, isChecked: Boolean) {
        val state = stateLiveData.value
        val items = state?.items
        if (state == null || items == null) {
            return
        }

        try {
            items[index].isChecked = isChecked
            updateIsSelectAllState(state)
        } catch (e: Exception) {
            com.telnezo.jp.utils.Log.logException(e)
        }
    }

    private fun setSelectionState(isChecked: Boolean) {
        val state = currentState()
        val items = state?.items
        if (state == null || items == null) {
            return
        }

        // Only unlocked lesson items are considered, and those downloading or queued are skipped.
        // When online, downloaded lessons are skipped as well.
        state.notLockedItems?.filterIsInstance<LessonShortInfo>()
            ?.filter {
                !it.isDownloading && !it.isInQueue && (isOffline || !it.isDownloaded)
            }
            ?.forEach { it.isChecked = isChecked }

        updateIsSelectAllState(state)
    }

    private fun updateIsSelectAllState(currentState: PathwayState) {
        val items = currentState.items ?: return
        val lessonList = items.filterIsInstance<LessonShortInfo>()
        val countOfChecked = lessonList.count { it.isChecked }
        val locked = lessonList.count { it.isLocked }
        val downloadedOrInQueueWhileOnline = if (isOffline) {
            0
        } else {
            lessonList.count { it.isDownloading || it.isInQueue || it.isDownloaded }
        }

        // isSelectAll is true while fewer lessons are checked than can be selected. For example,
        // with 10 lessons, 2 locked and 3 downloaded while online, 5 are selectable: 4 checked
        // gives true, and 5 checked gives false.
        val isAll = countOfChecked < lessonList.size - locked - downloadedOrInQueueWhileOnline

        val state = currentState.copy(
            items = items,
            isSelectAll = isAll
        )
        postState(state)
    }

    suspend fun tryLoadPath(pathId: Int, isOffline: Boolean) {
        try {
            // Each non-null emission is posted as it arrives. An exception from the flow or from
            // postPath turns into an error state.
            pathRepository.getPath(pathId, isOffline).collect { path -> path?.let { postPath(it) } }
        } catch (e: Exception) {
            logger.logException(e)
            impossibleLoadPathErrorState(e, pathId, isOffline)
        }
    }

    private suspend fun impossibleLoadPathErrorState(
        e: Exception,
        pathId: Int,
        isOffline: Boolean
    ) {
        val state = PathwayState(
            pathId,
            isPinned = runCatching { myPathwaysRepository.isExistsInLocal(pathId) }.getOrDefault(false),
            isOffline = isOffline,
            isPlaying = isPlaying,
            playingUrl = playingUrl
        )
        state.addError(e)
        postState(state)
    }

    private fun handlePinUnpinException(state: PathwayState) {
        state.addError(PathwayState.UnpinToDashboardError())
        postState(state)
    }

    private fun search() {
        // Before the first load there is nothing to filter.
        initItems ?: return
        stateLiveData.value?.let { search(it) }
    }

    private fun search(state: PathwayState) {
        val items = initItems ?: return
        // Titles are matched ignoring case, and an empty query matches every title. Assignments
        // appear only when the query is empty.
        val filteredItems = items.filter {
            it.title.contains(searchQuery, ignoreCase = true) &&
                    (it !is AssignmentShortInfo || searchQuery.isEmpty())
        }
        postState(
            state.copy(
                items = filteredItems,
                searchRequest = searchQuery
            )
        )
    }

    private fun isPathInited(): Boolean = pathId != -1

    private fun postError(throwable: Throwable) {
        // The error state carries no items and pathId -1, so it replaces the whole screen state.
        val state = PathwayState(pathId = -1)
        state.addError(throwable)
        postState(state)
    }

    internal suspend fun postPath(path: Path) {
        // Results that arrive before initPath sets a real id are dropped.
        if (!isPathInited()) return
        // Download flags are refreshed on the path's lesson objects before sorting.
        updateLessonsDownloadingState(path.lessonsShortInfo.toMutableList(), pathId)
        initItems = path.sortItems()
        val state = PathwayState(
            pathId = pathId,
            isPinned = myPathwaysRepository.isExistsInLocal(pathId),
            isOffline = isOffline,
            items = initItems,
            pathwayTitle = path.title,
            isEditingMode = stateLiveData.value?.isEditingMode ?: false,
            isPlaying = isPlaying
        )
        search(state)
    }

    fun updateLessonsDownloadingState(
        lessonItems: List<PathwayListItem>,
        pathId: Int
    ) {
        lessonItems.filterIsInstance<LessonShortInfo>()
            .forEach { item ->
                item.isDownloaded = storage.lessonsStorage.isDownloaded(item, pathId)
                // isInQueue is true for any queue position. isDownloading is true only for the
                // lesson at the head of the queue.
                item.isInQueue = downloader.queue.isContains(pathId, item.lessonId)
                item.isDownloading = downloader.queue.isContainsOnTheFirstPlace(
                    pathId,
                    item.lessonId
                )
            }
    }
}
