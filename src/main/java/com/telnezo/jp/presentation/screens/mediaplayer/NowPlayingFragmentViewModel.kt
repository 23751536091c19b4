/*
 * Mirrors the media service connection's playback state and now-playing metadata into LiveData for
 * a now-playing screen, and forwards user actions to the transport controls or the player manager.
 * Two forever-observers feed updateState, which builds a NowPlayingMetadata snapshot and picks the
 * play or pause icon. The latest playback state is kept in a field so that metadata-only changes
 * reuse it. A main-looper handler re-runs updatePlaybackPosition every 100 ms, extrapolating the
 * position while playing, until onCleared clears the flag and detaches the observers.
 */
package com.telnezo.jp.presentation.screens.mediaplayer

import android.app.Application
import android.app.PendingIntent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragment
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentArgs
import com.telnezo.jp.R
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.services.media.audioservice.EMPTY_PLAYBACK_STATE
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.media.audioservice.MediaRepository
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection
import com.telnezo.jp.services.media.audioservice.NOTHING_PLAYING
import kotlin.math.floor

/**
 * Polling period, so position and progress are posted at most ten times a second.
 */
private const val POSITION_UPDATE_INTERVAL_MILLIS = 100L
private const val TAG = "NowPlayingFragmentVM"

class NowPlayingFragmentViewModel(
    private val app: Application,
    private val mediaPlayerManager: MediaPlayerManager,
    private val mediaServiceConnection: MediaServiceConnection
) : AndroidViewModel(app) {
    /**
     * Ignores modelClass, so the unchecked cast yields this view model for whatever class is
     * requested.
     */
    class Factory(
        private val app: Application,
        private val mediaPlayerManager: MediaPlayerManager,
        private val mediaServiceConnection: MediaServiceConnection
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NowPlayingFragmentViewModel(app, mediaPlayerManager, mediaServiceConnection) as T
    }

    /**
     * Checked by updatePlaybackPosition before it reschedules; a run already posted still executes
     * once after this turns false.
     */
    private var updatePosition = true
    private val handler = Handler(Looper.getMainLooper())

    val mediaMetadata = MutableLiveData<NowPlayingMetadata>()
    /**
     * postValue defers the write, so value can still be null at the first poll, which
     * updatePlaybackPosition handles.
     */
    val mediaPosition = MutableLiveData<Long>().apply { postValue(0L) }
    val progress = MutableLiveData<Float>().apply { postValue(0f) }
    val repeatMode = MutableLiveData<Int>().apply { postValue(mediaPlayerManager.repeatMode) }

    val mediaButtonRes = MutableLiveData<Int>().apply { postValue(R.drawable.ic_play) }
    val subtitlesOn = MutableLiveData<Boolean>().apply { postValue(false) }
    val hasSubtitles = MutableLiveData<Boolean>().apply { postValue(true) }

    /**
     * Starts as EMPTY_PLAYBACK_STATE so polling and metadata updates have a state before the first
     * callback arrives.
     */
    private var playbackState: PlaybackStateCompat = EMPTY_PLAYBACK_STATE

    /**
     * Stores the new state, then pairs it with the current metadata, or NOTHING_PLAYING when none
     * has arrived yet.
     */
    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        playbackState = it
        val metadata = mediaServiceConnection.nowPlaying.value ?: NOTHING_PLAYING
        updateState(playbackState, metadata)
    }
    private val mediaMetadataObserver = Observer<MediaMetadataCompat> { updateState(playbackState, it) }

    init {
        mediaServiceConnection.playbackState.observeForever(playbackStateObserver)
        mediaServiceConnection.nowPlaying.observeForever(mediaMetadataObserver)
        // Starts the polling loop; the first tick runs after 100 ms.
        checkPlaybackPosition()
    }

    override fun onCleared() {
        mediaServiceConnection.playbackState.removeObserver(playbackStateObserver)
        mediaServiceConnection.nowPlaying.removeObserver(mediaMetadataObserver)

        // Stops the periodic position polling.
        updatePosition = false
    }

    /**
     * The runnable calls the companion function with this model, which posts the next run itself.
     */
    private fun checkPlaybackPosition(): Boolean = handler.postDelayed({ updatePlaybackPosition(this) }, POSITION_UPDATE_INTERVAL_MILLIS)

    companion object {
        // Progress is the playback position as a fraction of the duration.
        @JvmStatic
        fun updatePlaybackPosition(model: NowPlayingFragmentViewModel) {
            val playBackState = model.playbackState
            val currentState = playBackState.state
            var currentPosition = playBackState.position
            if (currentState == PlaybackStateCompat.STATE_PLAYING) {
                // Extrapolates from the last reported position, e.g. 10,000 ms reported 2,000 ms
                // ago at speed 1.5 gives 10,000 + 3,000 = 13,000 ms.
                val timeDelta = SystemClock.elapsedRealtime() - playBackState.lastPositionUpdateTime
                currentPosition = (timeDelta * playBackState.playbackSpeed + currentPosition).toLong()
            }
            val mediaPosition = model.mediaPosition.value
            // Posts only on change, so a paused track does not re-post the same values every tick.
            if (mediaPosition == null || mediaPosition != currentPosition) {
                model.mediaPosition.postValue(currentPosition)
                // Uses the duration of the last snapshot, or 0 when none exists; 0 divided by 0
                // gives NaN, which the next line maps to 0.
                var progress = currentPosition.toFloat() / (model.mediaMetadata.value?.duration ?: 0L)
                if (progress.isNaN()) progress = 0f
                model.progress.postValue(progress)
            }

            if (model.updatePosition) model.checkPlaybackPosition()
        }
    }

    private fun updateState(playbackState: PlaybackStateCompat, mediaMetadata: MediaMetadataCompat) {
        // Stopped or idle gives an empty id, which openSessionActivity treats as nothing playing;
        // otherwise the media id must be present or !! throws.
        val id = if (playbackState.state == PlaybackStateCompat.STATE_STOPPED || playbackState.state == PlaybackStateCompat.STATE_NONE) {
            ""
        } else {
            mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)!!
        }
        val albumUri = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)?.toUri()
        val path_name = mediaPlayerManager.getPathName()
        val lesson_name = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)?.trim()
        val media_name = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)?.trim()
        // getLong returns 0 for a missing key, so duration, lesson number and path id default to
        // 0.
        val duration = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
        val lessonNo = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER).toInt()
        val pathId = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DISC_NUMBER).toInt()
        val speed = mediaPlayerManager.currentPlayer.playbackParameters.speed
        // Buffering counts as playing, as it does for the button icon below.
        val isPlaying =
            playbackState.state == PlaybackStateCompat.STATE_BUFFERING || playbackState.state == PlaybackStateCompat.STATE_PLAYING
        // Read from the player's current media item, not from the session metadata; false when any
        // link in the chain is missing.
        val isVideo = mediaPlayerManager.currentPlayer.currentMediaItem?.mediaMetadata?.extras?.getBoolean("com.telnezo.jp.services.media.METADATA_IS_VIDEO") ?: false
        // The flag is stored as a string, and only the exact text "true" counts.
        val hasSubtitles = mediaMetadata.getString("com.telnezo.jp.services.media.METADATA_HAS_SUBTITLES") == "true"

        val nowPlayingMetadata = NowPlayingMetadata(
            id, albumUri, path_name, lesson_name, media_name, duration, lessonNo, pathId, speed, isPlaying, isVideo, hasSubtitles
        )
        this.mediaMetadata.postValue(nowPlayingMetadata)
        subtitlesOn.postValue(mediaPlayerManager.subtitlesOn)
        this.hasSubtitles.postValue(hasSubtitles)

        mediaButtonRes.postValue(
            when (playbackState.state) {
                PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_PLAYING -> R.drawable.ic_pause
                else -> R.drawable.ic_play
            }
        )
    }

    data class NowPlayingMetadata(
        val id: String,
        val albumArtUri: Uri?,
        val path_name: String?,
        val lesson_name: String?,
        val media_name: String?,
        val duration: Long,
        val lessonNo: Int,
        val pathId: Int,
        val speed: Float,
        val isPlaying: Boolean,
        val isVideo: Boolean,
        val hasSubtitles: Boolean
    ) {
        companion object {
            /**
             * Truncates to whole seconds: 125,400 ms gives 125 s, 2 minutes and 5 seconds, so
             * "2:05". Minutes are not capped, so 3,725,000 ms gives "62:05"; any negative position
             * gives "--:--".
             */
            fun timestampToMSS(position: Long): String {
                val totalSeconds = floor(position / 1E3).toInt()
                val minutes = totalSeconds / 60
                val remainingSeconds = totalSeconds - (minutes * 60)
                return if (position < 0) "--:--" else "%d:%02d".format(minutes, remainingSeconds)
            }

            /**
             * The getter builds a new instance on every access.
             */
            val emptyMetadata: NowPlayingMetadata
                get() = NowPlayingMetadata("", null, "", "", "", 0, 0, 0, 1f, false, false, false)
        }
    }

    fun switchPlayPause() {
        // Does nothing until the service has reported a state.
        if (mediaServiceConnection.playbackState.value != null) {
            val playbackState = mediaServiceConnection.playbackState.value!!

            when (playbackState.state) {
                PlaybackStateCompat.STATE_BUFFERING,
                PlaybackStateCompat.STATE_PLAYING -> {
                    mediaServiceConnection.transportControls.pause()
                }

                else -> {
                    // When the manager reports not prepared, only prepare is sent; play is not
                    // sent in the same call.
                    if (!mediaPlayerManager.isPrepared) {
                        mediaServiceConnection.transportControls.prepare()
                    } else {
                        mediaServiceConnection.transportControls.play()
                    }
                }
            }
        }
    }

    /**
     * Unlike switchPlayPause, this never starts playback; in any state other than buffering or
     * playing it does nothing.
     */
    fun pause() {
        val playbackState = mediaServiceConnection.playbackState.value ?: return
        when (playbackState.state) {
            PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_PLAYING -> {
                mediaServiceConnection.transportControls.pause()
            }
        }
    }

    fun next() {
        mediaServiceConnection.transportControls.skipToNext()
    }

    fun previous() {
        mediaServiceConnection.transportControls.skipToPrevious()
    }

    fun rewind() {
        mediaServiceConnection.transportControls.rewind()
    }

    fun fastForward() {
        mediaServiceConnection.transportControls.fastForward()
    }

    /**
     * Goes straight to the current player rather than through the transport controls; the new
     * speed appears in the snapshot on the next updateState.
     */
    fun setSpeed(speed: Float) {
        mediaPlayerManager.currentPlayer.setPlaybackSpeed(speed)
    }

    /**
     * Posts the mode locally as well, so the LiveData changes without waiting on the service.
     */
    fun setRepeatMode(mode: Int) {
        mediaPlayerManager.setRepeatMode(mode)
        repeatMode.postValue(mode)
    }

    fun openSessionActivity() {
        // Without a snapshot, or with the empty id of a stopped state, only the service's activity
        // is opened.
        if (mediaMetadata.value == null || (mediaMetadata.value?.id?.isNotEmpty() == false)) {
            mediaServiceConnection.openActivity()
            return
        }

        // Takes the first repository track whose uri equals the snapshot's media id.
        val track = MediaRepository.firstOrNull { it.uri == mediaMetadata.value?.id }
        if (track == null) {
            mediaServiceConnection.openActivity()
            return
        }

        // Arguments are positional; the fourth is always false here.
        val args = LessonSliderFragmentArgs(
            track.lessonId,
            track.pathId,
            MediaRepository.isOffline,
            false,
            track.lessonName,
            track.pathName,
            track.lessonNo
        )
        val intent = MainActivity.intent(
            app.applicationContext,
            LessonSliderFragment::class.java,
            args.toBundle()
        )
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass only FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getActivity(
            app,
            1,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Launches MainActivity on the lesson slider; the fixed request code 1 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras on each call.
        pendingIntent.send()
    }

    fun stop() {
        mediaServiceConnection.transportControls.stop()
    }

    /**
     * Re-reads the manager's flag after toggling rather than inverting the local value.
     */
    fun switchSubtitles() {
        mediaPlayerManager.switchSubtitles()
        subtitlesOn.postValue(mediaPlayerManager.subtitlesOn)
    }

    /**
     * Takes a fraction of the track, e.g. 0.25 of a 240,000 ms duration seeks to 60,000 ms.
     */
    fun seekTo(position: Float) {
        mediaPlayerManager.seekTo((position * mediaPlayerManager.currentPlayer.duration).toLong())
    }
}
