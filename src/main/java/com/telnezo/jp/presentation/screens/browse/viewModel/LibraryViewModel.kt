/*
 * Loads the library item list, filters it by stored preferences and the user's current level, and
 * publishes the sorted result as LibraryState. load() collects a flow from the cache-first
 * handler, and each emitted list goes through postLibrary(), which rebuilds the whole state.
 * refresh() instead asks the origin-then-cache handler for one list. The isPlaying flag is shared
 * between the player callback and every state built here, so playback status survives list
 * reloads. Failures from each entry point are routed through handleError().
 */
package com.telnezo.jp.presentation.screens.browse.viewModel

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
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.FlowableRequestHandler
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.builder
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.data.repository.library.GetLibraryRequest
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.models.library.LibraryItem.Companion.sort
import com.telnezo.jp.domain.services.level.UserLevelManager
import com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
import com.telnezo.jp.presentation.screens.browse.views.SeriesContentTabBar
import com.telnezo.jp.utils.CoroutineDispatchers

/**
 * Both request handlers below are built from the same libraryRH and libraryCache, so they share
 * cached library data.
 */
class LibraryViewModel(
    libraryRH: RequestHandler<GetLibraryRequest, List<LibraryItem>>,
    libraryCache: Cache<GetLibraryRequest, List<LibraryItem>>,
    private val userLevelManager: UserLevelManager,
    private val preferences: Preferences,
    sessionController: RequestsSessionController,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<LibraryState>(dispatchers), Player.Listener {

    /**
     * Used only by refresh(); it returns one list per call rather than a flow.
     */
    private val refreshLibraryRH: RequestHandler<GetLibraryRequest, List<LibraryItem>> =
        libraryRH.builder(libraryCache).cachable().tryOriginThenCache().build()
    /**
     * Its flow is tied to sessionController, so the refresh behaviour depends on the session it
     * tracks.
     */
    private val libraryRequestHandler: FlowableRequestHandler<GetLibraryRequest, List<LibraryItem>> =
        libraryRH.builder(libraryCache).cacheFirstAndRefreshOncePerSessionFlowable(sessionController)
    /**
     * Kept as a field rather than only in the state, because postLibrary() and
     * postInitialErrorState() build fresh states that must carry the last known playback status.
     */
    var isPlaying = false

    /**
     * Before any state exists, postError would have nothing to attach to, so a new state holding
     * the error is posted instead.
     */
    fun handleError(e: Exception) {
        if (currentState() == null) {
            postInitialErrorState(e)
            return
        }
        postError(e)
    }

    /**
     * handle() may return null; in that case nothing is collected, no state is posted and no error
     * is raised.
     */
    private fun loadLibrary() {
        safe({
            libraryRequestHandler
                .handle(GetLibraryRequest())
                ?.collect {
                    postLibrary(it)
                }
        }, ::handleError)
    }

    private fun postInitialErrorState(e: Exception) {
        LibraryState(isPlaying = isPlaying).also {
            it.addError(e)
            postState(it)
        }
    }

    /**
     * The tab name is read and parsed before the safe block, so the stored value must match a Tab
     * constant or valueOf throws to the caller.
     */
    fun postLibrary(mData: List<LibraryItem>) {
        val hideLevels = preferences.isFilterByLevel()
        val isPlaylist = preferences.isLibraryPlaylistMode()
        val tab = SeriesContentTabBar.Tab.valueOf(preferences.getLibrarySeriesTab())
        safe({
            val currentLevel = userLevelManager.currentLevel()

            LibraryState(
                items = mData.asSequence()
                    .filter { item ->
                        if (!isPlaylist) {
                            // The media-type tab is applied only in series mode; in playlist mode
                            // every type passes this filter.
                            when (tab) {
                                SeriesContentTabBar.Tab.AUDIO -> item.type == "Audio"
                                SeriesContentTabBar.Tab.VIDEO -> item.type == "Video"
                                SeriesContentTabBar.Tab.ALL -> true
                            }
                        } else {
                            true
                        }
                    }
                    .filter { item ->
                        when {
                            // With the level filter on, an item is kept only when its level string
                            // equals the current level's name; otherwise level is ignored.
                            item.level != currentLevel.name && hideLevels -> false
                            else -> true
                        }
                    }
                    .filter { item ->
                        when {
                            // Layout type is checked against the mode. For example, in playlist
                            // mode an Audio item with layoutType "Series" passes the first two
                            // filters but is dropped here, and any other layout type is always
                            // dropped.
                            !isPlaylist && item.layoutType == "Series" -> true
                            isPlaylist && item.layoutType == "Playlist" -> true
                            else -> false
                        }
                    }
                    .toList()
                    .let { LibraryItem.sort(it) },
                librarySeriesTab = tab,
                isPlaylistMode = isPlaylist,
                userLevel = currentLevel,
                isPlaying = isPlaying,
            ).also(::postState)
        }, ::handleError)
    }

    /**
     * Storing the flag before load() matters, because postLibrary() reads the mode from
     * preferences, not from this argument.
     */
    fun changePlaylistMode(isPlaylist: Boolean) {
        preferences.isLibraryPlaylistMode(isPlaylist)
        load()
    }

    /**
     * Persisted first for the same reason: the reload reads the tab back from preferences.
     */
    fun changeSeriesTab(tab: SeriesContentTabBar.Tab) {
        preferences.setLibrarySeriesTab(tab.name)
        load()
    }

    fun load() {
        safe({ loadLibrary() }, ::handleError)
    }

    /**
     * Only onPlaybackStateChanged below changes anything; this and the other listener callbacks
     * leave the state as it is.
     */
    override fun onVolumeChanged(volume: Float) {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * STATE_IDLE and STATE_ENDED set the flag to false.
     */
    override fun onPlaybackStateChanged(state: Int) {
        // Buffering counts as playing as well
        isPlaying = state == Player.STATE_BUFFERING || state == Player.STATE_READY
        // If no state has been posted yet, only the field is updated, and the next built state
        // picks it up.
        stateLiveData.value?.copy(isPlaying = isPlaying)?.let { postState(it) }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onIsPlayingChanged(playing: Boolean) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    /**
     * The list goes through the same filtering as a flow emission, so the current preferences and
     * level apply to it too.
     */
    fun refresh() {
        safe({
            postLibrary(refreshLibraryRH.handle(GetLibraryRequest()))
        }, this::handleError)
    }

    /**
     * No state is changed here: load() re-runs postLibrary(), which reads the filter preference
     * again.
     */
    fun onFilterByLevelChanged() {
        load()
    }

    /**
     * Reloads only when the level stored in the last state differs from the manager's current
     * level; with no state yet, nothing happens.
     */
    fun onResume() {
        val state = currentState() ?: return
        safe({
            if (state.userLevel != userLevelManager.currentLevel()) load()
        }, ::handleError)
    }

    /**
     * The presentation component's scope is cleared after the base class has finished its own
     * cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        LibraryPresentationComponent.clearScope()
    }

}
