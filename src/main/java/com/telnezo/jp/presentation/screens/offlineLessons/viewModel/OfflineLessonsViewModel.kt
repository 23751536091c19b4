/*
 * Backs the screen that lists downloaded lesson paths. It loads them from DownloadedPathsFetcher
 * and keeps the full list in lastPaths. Every displayed list is derived by filtering that list
 * with the current search text and sorting it with the comparator. Loads run on the io dispatcher
 * and publish with postState, while selection and edit-mode toggles assign the state value
 * directly. Player callbacks mirror playback into isPlaying and playingUrl, which removeSelected
 * checks so that a lesson whose audio is active is not deleted. Finished downloads reported by
 * DownloadingQueue trigger a fresh load.
 */
package com.telnezo.jp.presentation.screens.offlineLessons.viewModel

import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.telnezo.jp.data.files.storage.lessons.DownloadedPathsFetcher
import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.core.domain.StudentLevel
import com.telnezo.jp.domain.models.library.path.OfflinePath
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueueListener
import com.telnezo.jp.presentation.BaseDownloadingLessonsViewModel
import com.telnezo.jp.presentation.screens.lesson.slider.page.CannotDeleteLessonWhilePlayingAudioException
import com.telnezo.jp.presentation.screens.offlineLessons.OfflineLessonsState
import com.telnezo.jp.presentation.screens.offlineLessons.adapter.OfflineCategoriesAdapter
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.Logger
import java.io.File
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class is its own coroutine scope, Player.Listener, download queue listener and selection
 * counter listener, so all of those callbacks share the fields below. Coroutines launched without
 * an explicit dispatcher run on dispatchers.main through coroutineContext.
 */
class OfflineLessonsViewModel(
    private val storage: Storage,
    private val downloadingQueue: DownloadingQueue,
    private val downloadedPathsFetcher: DownloadedPathsFetcher,
    private val logger: Logger,
    // The library order (StudentLevel ordinal, then title), applied to the offline paths.
    private val comparator: Comparator<OfflinePath> = compareBy({ StudentLevel(it.level).ordinal }, { it.title }),
    private val mediaPlayerManager: MediaPlayerManager,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseDownloadingLessonsViewModel<OfflineLessonsState>(downloadingQueue, dispatchers),
    CoroutineScope,
    DownloadingQueueListener, OfflineCategoriesAdapter.CountOfSelectedChangedListener,
    Player.Listener {

    // The last query, already lowercased by search; loadData and refresh reapply it so that a
    // reload keeps the user's filter.
    private var searchQuery = ""


    // The full unfiltered list from the latest load, null until the first load completes. While it
    // is null, search and restoreSelectionState return at once and isShowSearchField reports
    // false.
    private var lastPaths: List<OfflinePath>? = null

    // Replaces the whole state with a fresh one carrying only the error and the playback fields,
    // so the list shown before the failed load is dropped.
    private fun impossibleLoadData(e: Exception) {
        postState(
            OfflineLessonsState(
                isPlaying = isPlaying,
                playingUrl = playingUrl
            ).also { it.addError(e) }
        )
    }

    // Adds the error to a copy of the current state and builds an empty-list state only when none
    // has been published yet. A failure in refresh or removeSelected therefore leaves the visible
    // list in place.
    private fun postError(error: Throwable) {
        postState((stateLiveData.value?.copy() ?: OfflineLessonsState(
            paths = emptyList(),
            isPlaying = isPlaying,
            playingUrl = playingUrl
        )).also {
            it.addError(error)
        })
    }

    // SupervisorJob, so one failing launch does not cancel the others started from this scope.
    private val job = SupervisorJob()

    override val coroutineContext = dispatchers.main + job

    // True in STATE_READY or STATE_BUFFERING, so a paused player that is still ready counts as
    // playing.
    var isPlaying = false
    // The mediaId of the current media item, which removeSelected compares against absolute file
    // paths; it is empty when nothing plays.
    var playingUrl: String = ""

    // Called from the io coroutine in removeSelected, so the clear is queued on the main
    // dispatcher. The caller does not wait for it and goes on to delete.
    private fun OfflineLessonsViewModel.removeSelectedStopPlayback() {
        launch(dispatchers.main) {
            mediaPlayerManager.clear()
        }
    }

    // Recursively collects the absolute paths of regular files under dir, skipping any file or
    // folder whose name starts with a dot. A dir that listFiles cannot read yields nothing, and an
    // exception returns the paths gathered so far. Example: a dir holding a.mp3 and .cache/b.mp3
    // gives only the path of a.mp3.
    private fun getAllFiles(dir: File): List<String> {
        val lstFile: MutableList<String> = ArrayList()
        try {
            val files = dir.listFiles()
            files?.forEach {
                if (!it.name.startsWith(".")) {
                    if (it.isDirectory) {
                        lstFile.addAll(getAllFiles(it))
                    } else {
                        lstFile.add(it.absolutePath)
                    }
                }
            }
            return lstFile
        } catch (e: Exception) {
        }
        return lstFile
    }

    // Carries checkmarks over by pathId from the previous list, mutating the new objects; a path
    // that was not in the old list gets false. On the first load, while lastPaths is null, the new
    // paths keep the flags they came with.
    fun restoreSelectionState(newPaths: List<OfflinePath>) {
        val oldPaths = lastPaths ?: return
        newPaths.forEach { newPath ->
            newPath.isChecked = oldPaths.find { it.pathId == newPath.pathId }?.isChecked ?: false
        }
    }

    // An empty query matches every path, because contains with an empty string is always true.
    fun getAllPaths() {
        search("")
    }

    @VisibleForTesting
    fun getLastPath(): List<OfflinePath>? {
        return lastPaths
    }

    // Based on the full list, not the filtered one, so the field stays visible when a query
    // matches nothing.
    fun isShowSearchField(): Boolean {
        return lastPaths?.isNotEmpty() ?: false
    }

    // Collects the downloaded-paths flow on the io dispatcher; each emission restores selection,
    // stores the list and reruns the filter. An IllegalStateException is shown as
    // NeedInetToLoadLibraryException, and any other exception is shown as is. In both cases the
    // state is replaced.
    fun loadData() {
        launch {
            try {
                withContext(dispatchers.io) {
                    downloadedPathsFetcher.getDownloadedPaths().collect { newLessons ->
                        restoreSelectionState(newLessons)
                        lastPaths = newLessons
                        search(searchQuery)
                    }
                }
            } catch (e: IllegalStateException) {
                logger.logException(e)
                impossibleLoadData(
                    OfflineLessonsState.NeedInetToLoadLibraryException()
                )
            } catch (e: Exception) {
                logger.logException(e)
                impossibleLoadData(e)
            }
        }
    }

    // Of the Player.Listener methods, only onMediaItemTransition and onPlaybackStateChanged act.
    // The rest are empty, including onIsPlayingChanged, because playing is derived from the
    // playback state.
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    // isSelectAll is true while at least one path is unchecked. Example: 3 paths with 2 checked
    // gives true, all 3 checked gives false, and an empty list gives false.
    override fun onCountChanged() {
        stateLiveData.value?.let {
            val checkedCount = it.paths.count { path -> path.isChecked }
            stateLiveData.value = it.copy(isSelectAll = it.paths.size != checkedCount)
        }
    }

    override fun onCues(cueGroup: CueGroup) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    // Each finished download reloads from the fetcher by starting another loadData coroutine.
    override fun onItemDownloaded(items: DownloadingLesson) {
        loadData()
    }

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    // Only a non-null mediaId is taken. The field updates even before any state exists, and a
    // state is posted only if one does.
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        mediaItem?.mediaId?.let {
            playingUrl = it
            stateLiveData.value?.let { state ->
                postState(
                    state.copy(
                        playingUrl = playingUrl
                    )
                )
            }
        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    // STATE_IDLE and STATE_ENDED count as stopped and clear playingUrl. While playing, the posted
    // state keeps the playingUrl already in the state rather than the field.
    override fun onPlaybackStateChanged(state: Int) {
        isPlaying = state == Player.STATE_READY || state == Player.STATE_BUFFERING
        if (!isPlaying) {
            playingUrl = ""
        }
        stateLiveData.value?.let { state ->
            postState(
                state.copy(
                    isPlaying = isPlaying,
                    playingUrl = if (isPlaying) state.playingUrl else ""
                )
            )
        }
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onCues(cues: MutableList<Cue>) {}

    // Takes a one-shot refreshed list from the fetcher. Unlike loadData, it skips
    // restoreSelectionState and reports errors through postError, so the current list stays on
    // screen.
    fun refresh() {
        launch {
            try {
                withContext(dispatchers.io) {
                    val newPaths = downloadedPathsFetcher.refreshDownloadedPaths()
                    lastPaths = newPaths
                    search(searchQuery)
                }
            } catch (e: IllegalStateException) {
                logger.logException(e)
                postError(OfflineLessonsState.NeedInetToLoadLibraryException())
            } catch (e: Exception) {
                logger.logException(e)
                postError(e)
            }
        }
    }

    // Works on the paths in the current state, which are the search results, so checked paths
    // hidden by the filter are neither removed nor deleted. The playback state is read before the
    // switch to io.
    fun removeSelected() {
        stateLiveData.value?.let { state ->
            val isPaused = mediaPlayerManager.playbackState.let { it != Player.STATE_BUFFERING && it != Player.STATE_READY }
            launch(dispatchers.io) {
                // A selected lesson whose audio is buffering or ready is not deleted; if the player is idle or ended, playback is stopped instead
                if (state.playingUrl.isNotEmpty()) {
                    // Walks each checked path's downloaded packages, looking for a file whose
                    // absolute path equals playingUrl. The first match ends the check, either by
                    // aborting the whole launch with an error or by stopping playback.
                    run checkPlaying@{
                        state.paths.forEach {
                            if (it.isChecked) {
                                val packagesPaths =
                                    storage.lessonsManager.getDownloadedLessonsPackages(it.pathId)
                                packagesPaths.forEach { path ->
                                    if (getAllFiles(path).contains(playingUrl)) {
                                        if (!isPaused) {
                                            postError(CannotDeleteLessonWhilePlayingAudioException())
                                            return@launch
                                        }
                                        removeSelectedStopPlayback()
                                        return@checkPlaying
                                    }
                                }
                            }
                        }
                    }
                }

                // The full list drops the removed paths too, so the next search does not bring
                // them back, and edit mode ends once nothing is left.
                lastPaths = lastPaths?.filter { path ->
                    state.paths.none { it.isChecked && it.pathId == path.pathId }
                }
                postState(state.copy(
                    paths = state.paths.filter { !it.isChecked },
                    isEditMode = lastPaths?.isNotEmpty() ?: false
                ))

                // Files are deleted only after the new state is posted, so the list updates before
                // the storage work runs.
                state.paths.filter { path ->
                    path.isChecked
                }.forEach {
                    storage.lessonsManager.deletePath(it.pathId)
                }
            }
        }
    }

    // Lowercases with the default locale and matches on title or level. Example: "n5" keeps a path
    // whose level is "N5" and drops one titled "Verbs" with level "N4". Before any load it returns
    // without posting.
    fun search(stringForSearch: String) {
        val snapshot = lastPaths ?: return
        val searchString = stringForSearch.lowercase(Locale.getDefault())
        searchQuery = searchString

        val searchedPaths = snapshot.filter { path ->
            path.title.lowercase(Locale.getDefault()).contains(searchString) ||
                path.level.lowercase(Locale.getDefault()).contains(searchString)
        }.sortedWith(comparator)

        // copy keeps the edit mode and selection flags of the current state. Loads call this on the
        // io dispatcher, so the state is posted.
        postState(stateLiveData.value?.copy(
            paths = searchedPaths,
            isShowSearchField = isShowSearchField(),
            searchRequest = searchQuery,
            isPlaying = isPlaying,
            playingUrl = playingUrl
        ) ?: OfflineLessonsState(
            paths = searchedPaths,
            isShowSearchField = isShowSearchField(),
            searchRequest = searchQuery,
            isPlaying = isPlaying,
            playingUrl = playingUrl
        ))
    }

    // Mutates isChecked on every shown path and sets isSelectAll to the opposite value, which
    // matches onCountChanged: after selecting all, nothing is left to select.
    fun setSelectionForAll(isSelect: Boolean) {
        stateLiveData.value?.let { state ->
            state.paths.map {
                it.isChecked = isSelect
                it
            }.let {
                stateLiveData.value = state.copy(
                    paths = it,
                    isSelectAll = !isSelect
                )
            }
        }
    }

    // Does nothing before a state exists.
    fun switchEditMode() {
        stateLiveData.value?.let {
            stateLiveData.value = it.copy(isEditMode = !it.isEditMode)
        }
    }
}
