/*
 * A chat view that plays one voice message through an injected AudioPlayer, showing a play/pause
 * button, a seek bar and an elapsed/total time text. Setters supply the player, time formatter,
 * duration cache and URL; a click loads the URL into the player's playlist and then registers the
 * view as a player and playlist listener, so progress callbacks drive the seek bar and time text.
 * A playlist clear, a switch to another audio, a stop or an empty playlist resets the view, and
 * attach/detach add or remove the listeners.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnezo.jp.core.data.cache.disk.DiskCache
import com.telnezo.jp.core.data.cache.disk.HttpDiskCacheProxy
import com.telnezo.jp.simple_audio_player.models.AudioModel
import com.telnezo.jp.simple_audio_player.models.SimpleAudioModel
import com.telnezo.jp.simple_audio_player.player.AudioPlayer
import com.telnezo.jp.simple_audio_player.player.AudioPlayer.PlayingState
import com.telnezo.jp.simple_audio_player.player.AudioPlayingListener
import com.telnezo.jp.simple_audio_player.playlist.PlaylistListener
import com.telnezo.jp.utils.expansions.changeConstraints
import com.telnezo.jp.utils.expansions.dimen
import com.telnezo.jp.utils.expansions.setSize
import com.telnezo.jp.utils.time.TimeUtil
import com.obvefen.obvefen101.R

class VoiceMessage : ConstraintLayout, AudioPlayingListener, PlaylistListener {

    /**
     * Path of this view's message; it is compared with the playlist's current audio path to tell
     * whether the player is busy with this message.
     */
    private var mUrl: String? = null
    private var player: AudioPlayer? = null
    private var timeUtil: TimeUtil? = null
    /**
     * Set once a progress above zero arrives; until then the time text shows the download status,
     * and a stop restores the base layout.
     */
    private var isAudioLoaded: Boolean = false
    /**
     * Keeps the duration from being saved more than once per URL; setUrl clears it when the URL
     * changes.
     */
    private var isDurationCached: Boolean = false
    private var httpDiskCacheProxy: HttpDiskCacheProxy? = null
    private var voiceDurationCache: DiskCache<Long>? = null
    /**
     * While true, player progress leaves the seek bar alone, so the thumb under the finger does
     * not jump.
     */
    private var isSeekBarTouching: Boolean = false
    private val playPause: ImageView by lazy { requireViewById<ImageView>(R.id.play_pause) }
    private val progressSeekBar: SeekBar by lazy { requireViewById<SeekBar>(R.id.progress) }
    private val timeProgress: TextView by lazy { requireViewById<TextView>(R.id.time) }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    private companion object {
        inline fun VoiceMessage.applySize() {
            val width: Int = dimen(R.dimen.player_layout_width)
            val height: Int = dimen(R.dimen.player_layout_height)
            this.setSize(width, height)
        }

        /**
         * Puts the view back to its stopped look and unregisters both listeners, so later player
         * events no longer reach this view.
         */
        fun VoiceMessage.resetPlayback() {
            progressSeekBar.progress = 0
            player?.playlist?.removeListener(this)
            player?.removeListener(this)
            progressSeekBar.isEnabled = true
            playPause.setImageResource(R.drawable.ic_play)
        }

        /**
         * Does nothing without a URL or player; if the playlist holds a different path, it is
         * cleared and stopped before the state is checked.
         */
        fun VoiceMessage.onPlayPauseClick() {
            mUrl?.let { uri ->
                player?.let { audioPlayer ->
                    audioPlayer.playlist.currentAudio?.let { // Another audio is loaded: drop it before playing this one
                        if (it.path != mUrl) {
                            audioPlayer.playlist.clear()
                            audioPlayer.stop()
                        }
                    }
                    when (audioPlayer.state) {
                        PlayingState.PLAYING -> {
                            audioPlayer.pause()
                            playPause.setImageResource(R.drawable.ic_play)
                        }

                        PlayingState.PAUSED -> {
                            audioPlayer.resume()
                            playPause.setImageResource(R.drawable.ic_pause)
                        }

                        PlayingState.STOPPED -> {
                            val audioModel = SimpleAudioModel(uri, false)
                            audioPlayer.playlist.setAudio(audioModel)
                            // On failure a toast is shown and the method returns before the
                            // listeners are added, so the view keeps its play icon and hears no
                            // events.
                            try {
                                audioPlayer.play()
                            } catch (e: Exception) {
                                Toast.makeText(
                                    context,
                                    "Can't play this audio message",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }

                            audioPlayer.playlist.addListener(this)
                            audioPlayer.addListener(this)
                            // update status
                            playPause.setImageResource(R.drawable.ic_pause)
                            // Switches to the active layout and shows the download status until
                            // the first progress arrives.
                            playingState()
                            setProgressStatus()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.voice_message, this)
        post { applySize() }
        playPause.setOnClickListener { onPlayPauseClick() }
        progressSeekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // True when there is no player, it is not playing, or it is playing another
                    // message.
                    val isNotPlaying = player?.let {
                        it.state != PlayingState.PLAYING || !isPlayingCurrentAudio()
                    } ?: true
                    // Only drags by the user seek, and only while this message is playing.
                    if (fromUser && !isNotPlaying) {
                        player?.seekTo(progress)
                    }
                    // An idle bar is pinned at 0, so dragging it snaps back.
                    if (isNotPlaying) progressSeekBar.progress = 0
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    isSeekBarTouching = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    isSeekBarTouching = false
                }
            }
        )
        val styledAttrs: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceMessage)
        // Background comes from the first VoiceMessage styleable attribute, defaulting to
        // chat_background_in.
        val mBackground: Int = styledAttrs.getResourceId(0, R.drawable.chat_background_in)
        styledAttrs.recycle()
        setBackgroundResource(mBackground)
    }

    private fun initialState() {
        // Guards in this method and playingState are opposite, so each layout switch is applied
        // only when the time text's visibility shows it is needed.
        if (timeProgress.visibility != View.VISIBLE) return
        changeConstraints(R.layout.voice_message)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers only when the player is playing or paused on this URL; otherwise events
        // missed while detached may have changed things, so the view resets.
        player?.let {
            if ((it.state == PlayingState.PLAYING || it.state == PlayingState.PAUSED) && isPlayingCurrentAudio()) {
                it.playlist.addListener(this)
                it.addListener(this)
            } else {
                // A stop or a switch of audio while detached was not heard, so the view shows
                // the stopped state.
                reset()
            }
        }
    }

    override fun onDetachedFromWindow() {
        player?.playlist?.removeListener(this)
        player?.removeListener(this)
        super.onDetachedFromWindow()
    }

    private fun isPlayingCurrentAudio(): Boolean {
        // False when the playlist has no current audio.
        return player!!.playlist.currentAudio?.let { it.path == mUrl } ?: false
    }

    private fun playingState() {
        if (timeProgress.visibility == View.VISIBLE) return
        changeConstraints(R.layout.voice_message_active)
    }

    override fun notifyOnPlaylistClear() {
        reset()
    }

    override fun onCurrentAudioChanged(audio: AudioModel) {
        // A change to the same path keeps the view's playing state.
        if (audio.path != mUrl) reset()
    }

    override fun onNothingToPlay() {
        reset()
    }

    /**
     * Example: progress 15 with max 60 sets the bar to 15 of 60 (unless the user is dragging) and
     * posts a time text built from both values.
     */
    override fun onProgressChanged(
        progress: Int,
        maxProgress: Int
    ) {
        if (!progressSeekBar.isEnabled) progressSeekBar.isEnabled = true
        if (!isSeekBarTouching) {
            progressSeekBar.max = maxProgress
            progressSeekBar.progress = progress
        }
        post {
            setTime(progress.toLong(), maxProgress.toLong())
        }
        if (!isDurationCached) {
            // Total duration is stored under the URL, on the first progress event only.
            voiceDurationCache?.save(mUrl!!, maxProgress.toLong())
            isDurationCached = true
        }
    }

    override fun onStop() {
        reset()
        // If no positive progress ever arrived, the base layout is restored, dropping the
        // download-status layout.
        if (!isAudioLoaded) initialState()
    }

    private fun reset() {
        // Posted, so the reset runs later from the view's queue rather than inside the player
        // callback.
        post { resetPlayback() }
    }

    private fun setProgressStatus() {
        if (isAudioLoaded) return
        timeProgress.text = context.getString(R.string.download_status)
    }

    private fun setTime(
        progress: Long,
        maxProgress: Long
    ) {
        // Once true, setProgressStatus no longer writes the download text and onStop keeps the
        // current layout.
        if (progress > 0) isAudioLoaded = true
        // Without a TimeUtil no text is written and the layout is not switched.
        timeUtil?.let {
            val text1: String = it.getMinutesSecondsTimeText(progress)
            val text2: String = it.getMinutesSecondsTimeText(maxProgress)
            timeProgress.text = context.getString(R.string.chat_voice_time, text1, text2)
            playingState()
        }
    }

    fun setAudioPlayer(player: AudioPlayer) {
        // The player must be set before clicks or attach do anything; a null player makes both
        // no-ops.
        this.player = player
    }

    fun setHttpDiskCategory(httpDiskCategory: HttpDiskCacheProxy) {
        this.httpDiskCacheProxy = httpDiskCategory
    }

    fun setTimeUtil(timeUtil: TimeUtil) {
        this.timeUtil = timeUtil
    }

    fun setUrl(url: String?) {
        // A new URL clears the playback look and both flags so the message starts fresh; passing
        // the same URL again keeps the current state.
        if (url != mUrl) {
            resetPlayback()
            isAudioLoaded = false
            isDurationCached = false
        }
        mUrl = url
    }

    /**
     * Entries are keyed by the message URL and hold the duration reported as maxProgress.
     */
    fun setVoiceDurationCache(voiceDurationCache: DiskCache<Long>) {
        this.voiceDurationCache = voiceDurationCache
    }
}
