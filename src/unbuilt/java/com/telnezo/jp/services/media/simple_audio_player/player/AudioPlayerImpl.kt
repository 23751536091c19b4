/*
 * Plays entries taken from a Playlist through a lazily built ExoPlayer wrapped in
 * AudioFocusExoPlayerDecorator, and reports play, pause, resume, stop and progress to registered
 * AudioPlayingListener objects. play() takes the next entry, picks an offline or online data
 * source by path prefix, then prepares and starts it. A Timer started in the constructor samples
 * the player every 50 ms and sends progress while playing. That tick, pause() and seekTo() write
 * currentPosition, play() resets it, and resume() seeks back to it. release() stops the timer,
 * detaches from the playlist and frees the player.
 */
package com.telnezo.jp.services.media.simple_audio_player.player

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.support.v4.media.AudioAttributesCompat
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.R
import com.telnezo.jp.services.media.audioservice.AudioFocusExoPlayerDecorator
import com.telnezo.jp.services.media.exoplayerExtentions.OfflneDataSourceFactory
import com.telnezo.jp.services.media.simple_audio_player.models.AudioModel
import com.telnezo.jp.services.media.simple_audio_player.playlist.Playlist
import com.telnezo.jp.services.media.simple_audio_player.playlist.PlaylistListener
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

class AudioPlayerImpl(private val context: Context, private val playlist: Playlist) : AudioPlayer,
    PlaylistListener {

    @Volatile
    private var currentPosition = 0

    /**
     * Chosen in play() only for paths starting with "/storage", ignoring case.
     */
    private val offlineDataSourceFactory: DataSource.Factory by lazy {
        OfflneDataSourceFactory(context, context.getString(R.string.app_name))
    }
    /**
     * Chosen in play() for every path that is not under "/storage".
     */
    private val onlineDataSourceFactory: DataSource.Factory by lazy {
        InnovativeApplication.getInstance().getComponent().getDataSourceFactory()
    }

    /**
     * Passed to AudioFocusExoPlayerDecorator as media usage with speech content.
     */
    private val audioAttributes: AudioAttributesCompat =
        AudioAttributesCompat.Builder()
            .setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
            .build()

    /**
     * Created on first access; the event listener is attached here so that ended and idle states
     * reach the listeners.
     */
    private val player: ExoPlayer by lazy {
        val audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        AudioFocusExoPlayerDecorator(
            audioAttributes,
            audioManager,
            player = ExoPlayerFactory.newSimpleInstance(
                DefaultRenderersFactory(context),
                DefaultTrackSelector(),
                DefaultLoadControl()
            )
        ).apply {
            // playerEventListener is declared further down, but it is already initialized when
            // this runs, because the first access comes at the earliest from the timer scheduled
            // in init, which runs after it.
            addListener(playerEventListener)
        }
    }

    /**
     * Runs timerTask on the Timer's own background thread; only release() cancels it.
     */
    private val timer = Timer()
    private val timerTask: TimerTask = object : TimerTask() {
        override fun run() {
            // Progress is sent only while actually playing; ticks while paused, buffering, idle or
            // ended send nothing.
            if (player.playbackState == Player.STATE_READY && player.playWhenReady) {
                // Records the position resume() seeks back to.
                val max = player.duration.toInt()
                val current = player.currentPosition.toInt()
                currentPosition = current
                notifyOnProgressChanged(current, max)
            }
        }
    }

    /**
     * Copy-on-write lets the timer thread iterate while other threads add or remove listeners.
     */
    private val listeners: MutableList<AudioPlayingListener> = CopyOnWriteArrayList()

    /**
     * Called from the timer thread, so listeners get progress off the caller's thread.
     */
    private fun notifyOnProgressChanged(currentTime: Int, totalTime: Int) {
        notifyListeners {
            it.onProgressChanged(currentTime, totalTime)
        }
    }

    /**
     * An exception from any listener is swallowed, and the remaining listeners still get this
     * event.
     */
    private fun notifyListeners(callback: (AudioPlayingListener) -> Unit) {
        listeners.forEach {
            try {
                callback.invoke(it)
            } catch (e: Exception) {
                // do nothing
            }
        }
    }


    /**
     * Ready or buffering with playWhenReady true gives PLAYING, and with it false gives PAUSED;
     * idle and ended give STOPPED.
     */
    override fun getPlayingState(): AudioPlayer.PlayingState {
        return if (player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_BUFFERING) {
            if (player.playWhenReady)
                AudioPlayer.PlayingState.PLAYING
            else
                AudioPlayer.PlayingState.PAUSED
        } else {
            AudioPlayer.PlayingState.STOPPED
        }
    }

    override fun removeListener(listener: AudioPlayingListener) {
        listeners.remove(listener)
    }

    override fun resume() {
        // currentPosition is the last position seen while playing, or the last seekTo value.
        player.seekTo(currentPosition.toLong())
        player.playWhenReady = true
        notifyListeners { it.onResume() }
    }

    override fun pause() {
        player.playWhenReady = false
        // Saved for resume(); later ticks see playWhenReady false and leave this value alone.
        currentPosition = player.currentPosition.toInt()
        notifyListeners { it.onPause() }
    }

    /**
     * Duplicates are ignored, so a listener gets each event once.
     */
    override fun addListener(listener: AudioPlayingListener) {
        if (!listeners.contains(listener))
            listeners.add(listener)
    }

    override fun onPlaylistClear() {
        // do nothing
    }

    /**
     * Always starts the next playlist entry from position 0; stop() first drops whatever was
     * prepared.
     */
    override fun play() {
        player.stop()
        // If next() returns null, the !! below throws before the try block, so no listener is
        // told.
        val audio = playlist.next()
        currentPosition = 0

        val audioUrl: String = audio!!.path

        try {
            // "/storage/emulated/0/a.mp3" and "/STORAGE/x" take the offline factory; an http URL
            // takes the online one.
            val dataSource =
                if (audioUrl.startsWith("/storage", true)) offlineDataSourceFactory else onlineDataSourceFactory
            val audioSource =
                ExtractorMediaSource.Factory(dataSource).createMediaSource(Uri.parse(audioUrl))
            player.prepare(audioSource)
            player.playWhenReady = true
            // onPlay is sent once the source is prepared and queued, not when sound actually
            // starts.
            notifyListeners { it.onPlay() }

        } catch (e: Exception) {
            // On failure the error is printed and listeners get onStop instead of onPlay.
            e.printStackTrace()
            notifyListeners { it.onStop() }
        }
    }

    /**
     * Sends no event; also sets currentPosition so a later resume() returns here.
     */
    override fun seekTo(progress: Int) {
        player.seekTo(progress.toLong())
        this.currentPosition = progress
    }


    /**
     * Of these callbacks, only onPlayerStateChanged acts; errors and the rest are ignored.
     */
    private val playerEventListener = object : Player.EventListener {
        override fun onPlaybackParametersChanged(p0: PlaybackParameters?) {
            // do nothing
        }

        override fun onSeekProcessed() {
            // do nothing
        }

        override fun onTracksChanged(p0: TrackGroupArray?, p1: TrackSelectionArray?) {
            // do nothing
        }

        override fun onPlayerError(p0: ExoPlaybackException?) = Unit

        override fun onLoadingChanged(p0: Boolean) {
            // do nothing
        }

        override fun onPositionDiscontinuity(p0: Int) {
            // do nothing
        }

        override fun onRepeatModeChanged(p0: Int) {
            // do nothing
        }

        override fun onShuffleModeEnabledChanged(p0: Boolean) {
            // do nothing
        }

        override fun onTimelineChanged(p0: Timeline?, p1: Any?, p2: Int) {
            // do nothing
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // Both the media ending and a move to idle, such as through player.stop(), report
                // onStop; buffering and ready report nothing.
                Player.STATE_ENDED, Player.STATE_IDLE -> {
                    notifyListeners {
                        it.onStop()
                    }
                }
            }
        }
    }

    init {
        // First tick after 50 ms, then every 50 ms until release().
        timer.schedule(timerTask, 50, 50)
        // Registers for playlist callbacks, whose handlers in this class are empty.
        playlist.addListener(this)
    }

    override fun onNextAudio(audio: AudioModel) {
        // do nothing
    }

    override fun getPlaylist(): Playlist {
        return playlist
    }

    override fun onNothingToPlay() {
        // do nothing
    }

    override fun stop() {
        // Read before stop(), because afterwards the state is idle either way.
        val alreadyIdle = player.playbackState == Player.STATE_IDLE
        player.stop()
        // Otherwise the change to idle already reports onStop.
        if (alreadyIdle) notifyListeners { it.onStop() }
    }

    /**
     * For the owner to call when it goes away; the player is not to be used after it.
     */
    fun release() {
        // Cancelled first so no new tick starts reading the player while it is being released.
        timer.cancel()
        playlist.removeListener(this)
        player.stop()
        player.release()
    }

    companion object
}
