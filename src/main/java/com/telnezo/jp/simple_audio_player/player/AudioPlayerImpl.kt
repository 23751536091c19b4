/*
 * Plays the current Playlist item through a lazily built ExoPlayer and reports playback to
 * registered AudioPlayingListeners. Transport methods act on the player directly, while
 * playerState is recomputed only in the player's callbacks, so state can lag a call. A Timer posts
 * a tick every 50 ms to a main-looper Handler. While PLAYING, each tick copies the player position
 * into currentPosition, which resume() seeks back to, and sends progress to listeners. release()
 * cancels the timer, detaches from the playlist and releases the player, and nothing in the class
 * recreates them.
 */
package com.telnezo.jp.simple_audio_player.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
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
import com.telnezo.jp.simple_audio_player.playlist.Playlist
import com.telnezo.jp.simple_audio_player.playlist.PlaylistListener
import java.io.File
import java.util.Timer
import java.util.TimerTask

/**
 * Construction starts the timer and registers with the playlist at once; both stay active until
 * release().
 */
class AudioPlayerImpl(
    private val context: Context,
    override val playlist: Playlist
) : AudioPlayer, PlaylistListener {
    /**
     * Kept in registration order; notification iterates a copy, so a listener may add or remove
     * listeners inside a callback.
     */
    private val listeners = mutableListOf<AudioPlayingListener>()
    /**
     * Written only by the ExoPlayer callbacks below; no transport method sets it.
     */
    var playerState: AudioPlayer.PlayingState = AudioPlayer.PlayingState.STOPPED

    /**
     * Passed with handleAudioFocus = true, so ExoPlayer requests and handles audio focus itself.
     */
    private val attributes = AudioAttributes.Builder()
        .setContentType(C.CONTENT_TYPE_SPEECH)
        .setUsage(C.USAGE_MEDIA)
        .build()

    /**
     * Only onPlayWhenReadyChanged and onPlaybackStateChanged do work; every other override is
     * empty.
     */
    private val audioPlayerListener = object : Player.Listener {

        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
        override fun onAudioSessionIdChanged(audioSessionId: Int) {}
        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
        override fun onCues(cueGroup: CueGroup) {}
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
        override fun onEvents(player: Player, events: Player.Events) {}
        override fun onIsLoadingChanged(isLoading: Boolean) {}
        override fun onIsPlayingChanged(isPlaying: Boolean) {}
        @Deprecated("Deprecated in Java")
        override fun onLoadingChanged(isLoading: Boolean) {}
        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
        override fun onMetadata(metadata: Metadata) {}
        // Ignored in IDLE and ENDED, so flipping playWhenReady on a stopped player leaves
        // playerState STOPPED; no listener is notified here.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING) {
                playerState = if (playWhenReady) AudioPlayer.PlayingState.PLAYING else AudioPlayer.PlayingState.PAUSED
            }
        }
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
        // READY or BUFFERING map to PLAYING or PAUSED by playWhenReady; IDLE and ENDED map to
        // STOPPED. The matching event fires on every state change, so READY to BUFFERING while
        // playing sends onPlay again.
        override fun onPlaybackStateChanged(playbackState: Int) {
            playerState = if (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING) {
                if (player.playWhenReady) {
                    notifyOnPlay()
                    AudioPlayer.PlayingState.PLAYING
                } else {
                    notifyOnPause()
                    AudioPlayer.PlayingState.PAUSED
                }
            } else {
                notifyOnStop()
                AudioPlayer.PlayingState.STOPPED
            }
            when (playbackState) {
                Player.STATE_BUFFERING -> {}
                Player.STATE_ENDED -> {}
                Player.STATE_IDLE -> {}
                Player.STATE_READY -> {}
            }
        }
        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
        override fun onPlayerError(error: PlaybackException) {}
        override fun onPlayerErrorChanged(error: PlaybackException?) {}
        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
        @Deprecated("Deprecated in Java")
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
        @Deprecated("Deprecated in Java")
        override fun onCues(cues: MutableList<Cue>) {}
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {}

    }

    private fun notifyOnPause() =
        safetyForEachListeners { it.onPause() }

    private fun notifyOnPlay() =
         safetyForEachListeners { it.onPlay() }

    private fun notifyOnProgressChanged(newProgress: Int, maxProgress: Int) =
        safetyForEachListeners { it.onProgressChanged(newProgress, maxProgress) }

    private fun notifyOnResume() =
        safetyForEachListeners { it.onResume() }

    private fun notifyOnStop() =
        safetyForEachListeners { it.onStop() }

    /**
     * If a listener throws, the listeners after it are still called for that event.
     */
    private fun safetyForEachListeners(forEach: (AudioPlayingListener) -> Unit) =
        listeners.toList().forEach {
            try {
                forEach(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    /**
     * One background thread for the progress task, cancelled in release().
     */
    private val timer = Timer()
    /**
     * The Timer thread only posts here, so player reads and listener calls happen on the main
     * thread.
     */
    private val handler = Handler(context.mainLooper)
    private val timerTask = ProgressTimerTask()

    init {
        timer.schedule(timerTask, TIMER_DELAY_MILLISECONDS.toLong(), TIMER_DELAY_MILLISECONDS.toLong())
        playlist.addListener(this)
    }

    /**
     * Built on first access, not at construction; prepare() here has no items yet, and play() sets
     * the item and prepares again.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context).build().apply {
            setAudioAttributes(attributes, true)
            prepare()
            addListener(audioPlayerListener)
        }
    }

    /**
     * Duplicates are detected with equals(), so adding the same listener twice has no effect.
     */
    override fun addListener(listener: AudioPlayingListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Reflects the last player callback, not the last method called.
     */
    override val state get() = playerState

    /**
     * playerState changes in the player's callbacks, so state may report PLAYING
     * until then.
     */
    override fun pause() {
        player.playWhenReady = false
        // Saved so resume() seeks back here.
        currentPosition = player.currentPosition.toInt()
        // Sent directly because onPlayWhenReadyChanged, which sees this change, notifies no one.
        notifyOnPause()
    }

    /**
     * Restarts the current playlist item from 0. currentAudio must be non-null: the !! sits
     * outside the try, so a null throws to the caller.
     */
    override fun play() {
        player.stop()
        val model = playlist.currentAudio
        currentPosition = 0
        val path = model!!.path
        try {
            // Paths on the device are played as files, anything else is parsed as a URI
            val uri =
                if (path.startsWith("/storage", true) || path.startsWith("/data", false)) {
                    Uri.fromFile(File(path))
                } else {
                    Uri.parse(path)
                }
            val item = MediaItem.fromUri(uri)
            player.apply {
                // Clearing first leaves exactly one item, so moving between tracks goes through
                // the playlist, not the player.
                clearMediaItems()
                setMediaItem(item)
                prepare()
                play()
            }
            // onPlaybackStateChanged may send onPlay again once BUFFERING or READY is reached, and
            // the earlier stop() may send onStop.
            notifyOnPlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The playlist cursor must move before play() reads currentAudio.
     */
    override fun playLast() {
        playlist.lastAudio()
        play()
    }

    override fun playNext() {
        playlist.nextAudio()
        play()
    }

    /**
     * If the player was never used, accessing it here builds one only to release it.
     */
    override fun release() {
        timer.cancel()
        playlist.removeListener(this)
        player.stop()
        player.release()
    }

    override fun removeListener(listener: AudioPlayingListener) {
        listeners.remove(listener)
    }

    /**
     * Seeks to the player's position as last seen while playing or at pause, or to the last seekTo.
     */
    override fun resume() {
        player.seekTo(currentPosition.toLong())
        // playerState follows later through onPlayWhenReadyChanged, once the player is READY or
        // BUFFERING.
        player.playWhenReady = true
        notifyOnResume()
    }

    /**
     * Milliseconds; storing the target makes a later resume() start here.
     */
    override fun seekTo(position: Int) {
        player.seekTo(position.toLong())
        currentPosition = position
    }

    override fun setVolume(volume: Float) {
        player.volume = volume
    }

    /**
     * onStop is sent here only from IDLE, because stopping from any other state reaches IDLE and
     * onPlaybackStateChanged sends onStop itself.
     */
    override fun stop() {
        val wasIdle = player.playbackState == Player.STATE_IDLE
        player.stop()
        if (wasIdle) notifyOnStop()
    }

    /**
     * Unlike pause() and resume(), leaves currentPosition untouched.
     */
    override fun switchState() {
        // Listeners are not notified here unless the player's playback state
        // also changes.
        player.playWhenReady = !player.playWhenReady
    }

    /**
     * Playback position in ms: reset by play(), set by seekTo(), and read from the player on each
     * tick while PLAYING and on pause().
     */
    private var currentPosition = 0

    private inner class ProgressTimerTask : TimerTask() {

        override fun run() {
            handler.post { onTimerTick() }
        }

        private fun onTimerTick() {
            // No progress is sent while paused or stopped, so currentPosition keeps the value from
            // pause() or seekTo().
            if (state == AudioPlayer.PlayingState.PLAYING) {
                currentPosition = player.currentPosition.toInt()

                // C.TIME_UNSET while the duration is unknown; no progress is sent then.
                val duration = player.duration

                if (duration != C.TIME_UNSET) {
                    // Milliseconds truncated to Int: 90 s into a 5 min track sends 90000 and
                    // 300000.
                    notifyOnProgressChanged(
                        newProgress = player.currentPosition.toInt(),
                        maxProgress = duration.toInt()
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Both first delay and period, giving about 20 progress updates per second while playing.
         */
        const val TIMER_DELAY_MILLISECONDS = 50
    }
}
