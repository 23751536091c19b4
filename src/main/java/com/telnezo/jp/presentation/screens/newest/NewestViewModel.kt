/*
 * Loads the list of newest lessons into a screen state and tracks whether a media player is
 * playing. load, refresh and onResume fetch the list through one of two request handlers built
 * from the same handler and cache. The result is kept in the newest field and posted as a
 * NewestState that carries the list and the current isPlaying flag. Failures are passed to
 * handleError, which builds a fresh error state when nothing has been posted yet. As a
 * Player.Listener, only onPlaybackStateChanged does any work: it updates isPlaying and re-posts
 * the current state with that flag.
 */
package com.telnezo.jp.presentation.screens.newest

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
import com.telnezo.jp.core.data.request_handler.Cache
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.RequestsSessionController
import com.telnezo.jp.core.data.request_handler.builder
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.data.repository.newest.GetNewestRequest
import com.telnezo.jp.domain.models.library.newest.NewestLesson
import com.telnezo.jp.presentation.screens.browse.component.LibraryPresentationComponent
import com.telnezo.jp.utils.CoroutineDispatchers

class NewestViewModel(
    newestRH: RequestHandler<GetNewestRequest, List<NewestLesson>>,
    newestCache: Cache<GetNewestRequest, List<NewestLesson>>,
    sessionController: RequestsSessionController,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<NewestState>(dispatchers), Player.Listener {

    /**
     * Both handlers share newestRH and newestCache but use different builder chains. refresh goes
     * through this one, while load and prepareNewest use the one on the next line.
     */
    private val refreshNewestRH = newestRH.builder(newestCache).cachable().tryOriginThenCache().build()
    private val newestRequestHandler = newestRH.builder(newestCache).refreshOncePerSession(sessionController).build()

    /**
     * Read whenever a state is built, so a list posted after a playback change still carries the
     * latest flag.
     */
    var isPlaying = false
    /**
     * Holds the last fetched list. Null means nothing has been fetched yet, which makes loadNewest
     * request it; onResume sets it back to null to force a new fetch.
     */
    private var newest: List<NewestLesson>? = null

    private fun handleError(e: Exception) {
        // With no state posted yet there is no screen data to attach the error to, so a whole new
        // state with no lessons and the error is posted instead.
        if (currentState() == null) postInitialErrorState(e) else postError(e)
    }

    private fun postInitialErrorState(e: Exception) {
        val errorState = NewestState(isPlaying = isPlaying)
        errorState.addError(e)
        postState(errorState)
    }

    private fun postNewest(data: List<NewestLesson>) {
        postState(NewestState(data, isPlaying = isPlaying))
    }

    private fun prepareNewest() {
        // Stores the result without posting a state, unlike loadNewest.
        safe({ newest = newestRequestHandler.handle(GetNewestRequest) }, ::handleError)
    }

    private fun loadNewest() {
        // Copied to a local val so the null check smart-casts it to a non-null list.
        val newest = this.newest
        if (newest != null) {
            postNewest(newest)
        } else {
            safe({
                val list = newestRequestHandler.handle(GetNewestRequest)
                this.newest = list
                postNewest(list)
            }, ::handleError)
        }
    }

    /**
     * loadNewest either posts the kept list or fetches and posts a new one. If newest is still
     * null afterwards, prepareNewest asks the same handler once more and only keeps the result.
     */
    fun load() {
        safe({
            loadNewest()
            if (newest == null) prepareNewest()
        }, ::handleError)
    }

    fun refresh() {
        safe({
            val list = refreshNewestRH.handle(GetNewestRequest)
            newest = list
            postNewest(list)
        }, ::handleError)
    }

    fun onResume() {
        // Only reloads when no state has been posted. Clearing newest first makes loadNewest fetch
        // again instead of reposting a kept list.
        if (currentState() == null) safe({
            newest = null
            load()
        }, ::handleError)
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the LibraryPresentationComponent scope along with this model.
        LibraryPresentationComponent.clearScope()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // STATE_READY and STATE_BUFFERING count as playing, while STATE_IDLE and STATE_ENDED give
        // false. For example, buffering mid-stream still shows as playing.
        val playing = playbackState == Player.STATE_READY || playbackState == Player.STATE_BUFFERING
        isPlaying = playing
        // With no current state, only the field changes, and the next posted state picks it up.
        stateLiveData.value?.let {
            postState(it.copy(isPlaying = playing))
        }
    }

    /**
     * This callback and every other Player.Listener callback below are left empty, so only
     * playback state changes reach the screen.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onRenderedFirstFrame() {}

    override fun onCues(cues: CueGroup) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onCues(cues: MutableList<Cue>) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
}
