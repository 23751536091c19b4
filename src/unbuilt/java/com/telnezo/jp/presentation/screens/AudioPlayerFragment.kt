/*
 * Shows a compact audio player bound to AudioPlayerService. On resume it binds the service and
 * registers a receiver for short-audio broadcasts, and on pause it undoes both. Once connected, a
 * MediaControllerCompat built from the binder's session token feeds playback-state and metadata
 * callbacks into updateAll and updateViewFromMetadata, which redraw buttons and times and show or
 * hide the bars. The binder is also handed an AudioProgressHandler, whose messages poll the player
 * position to move the progress bar. Taps on the controls go back to the session through transport
 * controls, setRepeatMode or a "Speed" custom action.
 */
package com.telnezo.jp.presentation.screens

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog

import com.telnezo.jp.R
import com.telnezo.jp.services.media.audioservice.AudioPlayerService
import com.telnezo.jp.core.presentation.BaseFragment
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.binding.lazySelfCleaning
import com.telnezo.jp.utils.binding.viewBinding
import com.telnezo.jp.utils.expansions.formatNumber
import com.obvefen.obvefen101.databinding.AudioplayerViewBinding

import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class AudioPlayerFragment : BaseFragment(R.layout.audioplayer_view) {

    private val binder by viewBinding(AudioplayerViewBinding::bind)

    //длительность звучания текущего трека из метаданных
    internal var duration = 0L

    /**
     * Splits milliseconds into whole minutes and leftover seconds, each padded to two digits. For
     * example, 125500 ms gives minutes 2 and seconds (125500 - 120000) / 1000 = 5, so the result
     * is "02:05". Minutes are not wrapped at 60, so 3600000 ms gives "60:00".
     */
    private fun formatTime(milliseconds: Long): String {
        val minutes = milliseconds / (1000 * 60)
        val seconds = (milliseconds - minutes * 60000) / 1000
        // The cast is needed because applyPattern exists on DecimalFormat, not on NumberFormat.
        // Locale.US keeps the digits ASCII.
        val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        formatter.applyPattern("00")
        return formatter.format(minutes) + ":" + formatter.format(seconds)
    }


    /**
     * Acts only while the bottom bar is visible. It also hides the top-panel play button if one
     * was registered and is still alive.
     */
    private fun hideBottomPart() {
        if (isBottomBarShown) {
            binder.playerBottomBar.visibility = View.GONE
            topBarPlayButton?.get()?.visibility = View.GONE
        }
    }

    var playerServiceBinder: AudioPlayerService.PlayerServiceBinder? = null
    /**
     * Holds the result of bindService, so onPause calls unbindService only when a bind was
     * actually made.
     */
    var isBind = false

    var mediaControllerCompat: MediaControllerCompat? = null

    private val serviceConnection by lazySelfCleaning { object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // A detached fragment has no context to build the controller with, so the connection
            // is ignored.
            if (context == null) return
            playerServiceBinder = service as AudioPlayerService.PlayerServiceBinder
            try {
                // After registering the callback, it is invoked once by hand with the current
                // state and metadata. This makes playback that started before the bind appear at
                // once instead of waiting for the next change.
                mediaControllerCompat = MediaControllerCompat(context, playerServiceBinder!!.mediaSessionToken)
                mediaControllerCompat!!.registerCallback(callback)
                callback.onPlaybackStateChanged(mediaControllerCompat!!.playbackState)
                callback.onMetadataChanged(mediaControllerCompat!!.metadata)
                nowPlayingUri = playerServiceBinder!!.currentUri
                nowPlayingLessonId = playerServiceBinder!!.currentLessonId
                nowPlayingCategoryId = playerServiceBinder!!.currentPathId

                // An empty URI means the service has nothing loaded. The call to trySetTimes comes
                // after onMetadataChanged has filled duration, so it corrects the times that
                // onPlaybackStateChanged drew with the old duration.
                if (nowPlayingUri != "") {
                    isPlaying = true
                    initList(nowPlayingUri, isPlaying)
                    trySetTimes(playerServiceBinder!!.playerPosition, duration)
                }

                // Gives the service the handler that receives progress ticks, which
                // handleAudioProgressMessage turns into time and progress-bar updates.
                playerServiceBinder!!.setAudioProgressUpdateHandler(audioProgressUpdateHandler)

            } catch (e: RemoteException) {
                // A null controller makes the button listeners return early.
                mediaControllerCompat = null
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            playerServiceBinder = null
            if (mediaControllerCompat != null) {
                mediaControllerCompat!!.unregisterCallback(callback)
                mediaControllerCompat = null
            }
        }
    } }

    /**
     * Any exception from setTimes is logged and swallowed, so a failing update never escapes into
     * the handler or the controller callback.
     */
    internal fun trySetTimes(position: Long, duration: Long) {
        try {
            setTimes(position, duration)
        } catch (exception: Exception) {
            Log.error("AudioPlayerFragment.setTimes error: ${exception.message}")
        }
    }

    val callback by lazySelfCleaning<MediaControllerCompat.Callback> { object : MediaControllerCompat.Callback() {
        /**
         * Null metadata is passed on, and updateViewFromMetadata treats it as a stop.
         */
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            try {
                updateViewFromMetadata(metadata)
            } catch (exception: Exception) {
                Log.error("Error while trying to update AudioPlayerFragment from metadata. initAudioService() -> onMetadataChanged(). Message: ${exception.message}")
            }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A null state is ignored.
            if (state != null) {
                try {
                    updateAll(state)
                } catch (exception: Exception) {
                    Log.error("Error while trying to update AudioPlayerFragment. initAudioService() -> onPlaybackStateChanged(). Message: ${exception.message}")
                }
            }
        }
    } }

    /**
     * Tracks the requested top-bar state, separate from its real visibility. It starts true and is
     * flipped only by switchTopBarState.
     */
    var topBarState = true

    private fun initAudioService() {
        try {
            if (context != null) {
                // BIND_AUTO_CREATE creates the service if it is not running. init and the
                // listeners are set up whatever bindService returned.
                isBind = context?.bindService(Intent(context, AudioPlayerService::class.java), serviceConnection, Context.BIND_AUTO_CREATE) ?: false

                init()
                setEventListeners()
            }
        } catch (ex: Exception) {
            Log.error("AudioPlayerFragment error: ${ex.message}")
            ex.printStackTrace()
        }
    }

    /**
     * This reads the view's visibility directly, so repeated show and hide calls are harmless
     * no-ops.
     */
    private val isTopBarShown: Boolean
        get() = binder.playerTopBar.visibility == View.VISIBLE

    fun switchTopBarState() {
        topBarState = !topBarState
        if (topBarState) {
            showTopPart()
        } else {
            hideTopPart()
        }
    }

    private val isBottomBarShown: Boolean
        get() = binder.playerBottomBar.visibility == View.VISIBLE

    var onAudioCallback: OnAudioCallback? = null
    var isPlaying = false
    /**
     * Holds 0, 1 or 2. A value of 1 lights the repeat button and 2 lights the autoplay button. It
     * is sent with setRepeatMode and read back from the "Repeat" extra in updateAll.
     */
    private var repeatMode = 0
    var isAutoplayEnabled = true
    /**
     * While true, setTimes leaves the progress bar alone, so polling does not pull the thumb away
     * from the user's finger.
     */
    private var progressBarIsTouched = false


    /**
     * nonnull means play from short list
     */
    var onClickListenerForShortPlayingLesson: View.OnClickListener? = null

    /**
     * Created lazily, so the first call from onServiceConnected builds it on the thread that runs
     * that callback.
     */
    private val audioProgressUpdateHandler by lazy {
        AudioProgressHandler(this)
    }

    /**
     * An empty URI and zero ids together mean that nothing is playing (see setStateStopped).
     */
    var nowPlayingUri = ""
    var nowPlayingCategoryId = 0
    var nowPlayingLessonId = 0
    /**
     * Held weakly because the button belongs to a view outside this fragment's layout.
     */
    private var topBarPlayButton: WeakReference<ImageView?>? = null

    private val shortMediaBroadcastReciver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            /**
             * The finished action runs shortAudioFinishedListener if one is set. The error action
             * shows the internet-error dialog of the hosting BaseActivity.
             */
            override fun onReceive(context: Context, intent: Intent) {
                when(intent.action) {
                    "com.telnezo.mediaplayer.shortaudio.finished" -> {
                        shortAudioFinishedListener?.run()
                    }
                    "com.telnezo.mediaplayer.shortaudio.error" -> {
                        (activity as BaseActivity?)?.dialogs?.showInternetErrorMessage()
                    }
                }
            }
        }
    }

    /**
     * The filter is built with only the finished action. The error action is added each time
     * registerShortMediaPlayerReceiver runs.
     */
    private val shortMediaIntentFilter: IntentFilter = IntentFilter("com.telnezo.mediaplayer.shortaudio.finished")

    var shortAudioFinishedListener: Runnable? = null


    interface OnAudioCallback {
        fun onAudio(playingUrl: String, isPlaying: Boolean)
    }

    /**
     * An empty URL hides both bars, and any other URL shows the bottom bar. The listener is then
     * told with the same arguments.
     */
    private fun onAudio(playingUrl: String, isPlaying: Boolean) {
        if ("" == playingUrl) {
            hide()
        } else {
            showBottomPart()
        }
        if (onAudioCallback != null) {
            onAudioCallback!!.onAudio(playingUrl, isPlaying)
        }
    }

    private fun openPlayingLessonActivity() {
        // Fires the session's activity PendingIntent. Nothing happens while there is no controller
        // or the session has no activity set.
        mediaControllerCompat?.sessionActivity?.send()
    }

    private fun registerShortMediaPlayerReceiver() {
        shortMediaIntentFilter.addAction("com.telnezo.mediaplayer.shortaudio.error")
        context?.registerReceiver(shortMediaBroadcastReciver, shortMediaIntentFilter)
    }

    /**
     * Visible only while autoplay is enabled. The background is "on" only when repeatMode is 2.
     */
    private fun setAutoPlayButton() {
        if (isAutoplayEnabled) {
            binder.autoPlayButton.visibility = View.VISIBLE
            binder.autoPlayButton.setBackgroundResource(if (repeatMode == 2) R.drawable.player_button_easy_repeat_on else R.drawable.player_button_easy_repeat_off)
        } else {
            binder.autoPlayButton.visibility = View.INVISIBLE
        }
    }

    private fun setEventListeners() {
        binder.playerPlayButton.setOnClickListener {
            if (mediaControllerCompat == null) return@setOnClickListener
            val stateCompat = mediaControllerCompat!!.playbackState
            // Buffering counts as playing, so a tap while loading pauses instead of starting
            // again.
            if (stateCompat.state == PlaybackStateCompat.STATE_BUFFERING || stateCompat.state == PlaybackStateCompat.STATE_PLAYING) {
                mediaControllerCompat!!.transportControls.pause()
            } else {
                mediaControllerCompat!!.transportControls.play()
            }
        }

        binder.playerForwardButton.setOnClickListener {
            mediaControllerCompat?.transportControls?.fastForward()
        }
        binder.playerBackwardButton.setOnClickListener {
            mediaControllerCompat?.transportControls?.rewind()
        }

        binder.playerNextButton.setOnClickListener {
            if (mediaControllerCompat == null) return@setOnClickListener
            // isNextEnable and isPreviousEnable come from the action mask of the last state seen
            // in updateAll.
            if (isNextEnable) {
                mediaControllerCompat!!.transportControls.skipToNext()
            }
        }
        binder.playerPreviousButton.setOnClickListener {
            if (mediaControllerCompat == null) return@setOnClickListener
            if (isPreviousEnable) {
                mediaControllerCompat!!.transportControls.skipToPrevious()
            }
        }

        binder.playerSpeedButton.setOnClickListener { showSpeedDialog() }

        binder.playerRepeatButton.setOnClickListener {
            // Cycles 0→1, 1→0 and 2→1, so tapping repeat while autoplay is on switches to repeat.
            // Both buttons are redrawn because only one mode can be lit at a time.
            repeatMode = when (repeatMode) {
                0 -> 1
                1 -> 0
                2 -> 1
                else -> repeatMode
            }
            setRepeatModeButton()
            setAutoPlayButton()
            mediaControllerCompat?.transportControls?.setRepeatMode(repeatMode)
        }

        binder.autoPlayButton.setOnClickListener {
            // Toggles autoplay. From 0 or 1 it goes to 2, and from 2 back to 0.
            repeatMode = if (repeatMode == 2) 0 else 2
            setRepeatModeButton()
            setAutoPlayButton()
            mediaControllerCompat?.transportControls?.setRepeatMode(repeatMode)
        }

        binder.playerProgressBar.setOnTouchListener { v: View?, event: MotionEvent ->
            when(event.action) {
                MotionEvent.ACTION_UP -> {
                    progressBarIsTouched = false
                    // Scales the bar back to milliseconds, multiplying in Long before dividing.
                    // For example, progress 500 with a duration of 200000 seeks to 500 * 200000 /
                    // 1000 = 100000 ms. A zero duration seeks to 0.
                    mediaControllerCompat?.transportControls?.seekTo(binder.playerProgressBar.progress.toLong() * duration / MAX_PROGRESS_BAR)
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_DOWN -> {
                    progressBarIsTouched = true
                    // Returning false lets the bar's own touch handling carry on with the drag
                    // after the flag is set.
                    return@setOnTouchListener false
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun setTimes(position: Long, duration_: Long) {
        // The remaining time is clamped at zero, so a position past the duration shows "00:00"
        // rather than a negative value.
        val alltime = if (duration_ - position < 0) 0 else duration_ - position
        binder.playerAllTime.text = getString(R.string.player_home_all_time_f, formatTime(alltime))
        binder.playerCurrentTime.text = formatTime(position)
        var prgressBar = 0L
        if (duration_ != 0L) {
            // Maps the position onto a 0..1000 scale. For example, position 30000 with duration
            // 120000 gives 250. A zero duration leaves it at 0 and avoids dividing by zero.
            prgressBar = position * MAX_PROGRESS_BAR / duration_
        }
        if (!progressBarIsTouched) {
            binder.playerProgressBar.progress = prgressBar.toInt()
        }
        // Every time update also ends any waiting state by showing the play image and hiding the
        // spinner.
        binder.playerPlayButtonImage.visibility = View.VISIBLE
        binder.playerPlayButtonWait.visibility = View.INVISIBLE
    }

    private fun setFonts() {
        // Nothing changes when the fragment has no BaseActivity.
        val activity = activity as BaseActivity?
        if (activity != null) {
            val fontsManager = activity.fontsManager
            val f = fontsManager.helveticaLtBold
            binder.playerAudioName.typeface = f
            binder.playerLessonName.typeface = f
            binder.playerCurrentTime.typeface = f
            binder.playerAllTime.typeface = f
            binder.playerRepeatButtonText.typeface = f
            binder.playerSpeedButtonText.typeface = f
            binder.autoPlayButton.typeface = f
            binder.playerNowPlaying.typeface = f
        }
    }

    fun init() {
        setFonts()
        // Sets the maximum to MAX_PROGRESS_BAR - 1, which is 999, and resets progress, but only
        // when the maximum differs.
        if (binder.playerProgressBar.max != MAX_PROGRESS_BAR - 1) {
            binder.playerProgressBar.max = MAX_PROGRESS_BAR - 1
            binder.playerProgressBar.progress = 0
        }
        binder.playerCurrentTime.text = getString(R.string.zero)
        binder.playerAllTime.text = getString(R.string.player_home_all_time_f, "0:00")
        binder.playerPlayButtonImage.visibility = View.VISIBLE
        binder.playerPlayButtonWait.visibility = View.INVISIBLE
        setRepeatModeButton()
        setAutoPlayButton()
        // A listener set in onClickListenerForShortPlayingLesson is read only here, so it must be
        // set before onResume to take effect. Otherwise, tapping the bar opens the session
        // activity.
        if (onClickListenerForShortPlayingLesson != null) {
            binder.playerBottomBar.setOnClickListener(onClickListenerForShortPlayingLesson)
        } else {
            binder.playerBottomBar.setOnClickListener { view: View? -> openPlayingLessonActivity() }
        }
        binder.playerLessonName.isSelected = true
        // Both bars start hidden. They appear only when a connection or state update shows
        // something loaded.
        hide()
    }

    private fun setPlayButtonState(playing: Boolean) {
        // While playing, the button shows the stop image, and it shows the play image otherwise.
        binder.playerPlayButtonImage.setImageResource(if (playing) R.drawable.player_button_easy_stop else R.drawable.player_button_easy_play)
    }

    private fun setRepeatModeButton() {
        binder.playerRepeatButtonText.setBackgroundResource(if (repeatMode == 1) R.drawable.player_button_easy_repeat_on else R.drawable.player_button_easy_repeat_off)
    }

    /**
     * Clears only the playing fields. The bars are hidden later, when updateAll passes the
     * now-empty URI to onAudio.
     */
    private fun setStateStopped() {
        nowPlayingLessonId = 0
        nowPlayingCategoryId = 0
        nowPlayingUri = ""
        isPlaying = false
    }

    private var isNextEnable = false
    private var isPreviousEnable = false

    /**
     * Swaps the play image for the waiting spinner, or back again.
     */
    private fun setWaitingBar(wait: Boolean) {
        if (wait) {
            binder.playerPlayButtonImage.visibility = View.INVISIBLE
            binder.playerPlayButtonWait.visibility = View.VISIBLE
        } else {
            binder.playerPlayButtonImage.visibility = View.VISIBLE
            binder.playerPlayButtonWait.visibility = View.INVISIBLE
        }
    }

    protected fun hide() {
        hideTopPart()
        hideBottomPart()
    }

    private fun showSpeedDialog() {
        // Returns when there is no controller. The preselected index stays -1, meaning no choice
        // is checked, unless the current speed exactly equals one of the listed speeds.
        val mediaControllerCompat = mediaControllerCompat ?: return
        var index = -1
        val stringValues = arrayOfNulls<CharSequence>(AudioPlayerService.AUDIO_SPEEDS.size)
        val playingSpeed = mediaControllerCompat.playbackState?.playbackSpeed
        for (i in AudioPlayerService.AUDIO_SPEEDS.indices) {
            val speed = AudioPlayerService.AUDIO_SPEEDS[i]
            stringValues[i] = speed.formatNumber() + "x"
            if (playingSpeed != null && speed == playingSpeed) {
                index = i
            }
        }
        Log.warn("PlayerControlView: showSpeedDialog MSG")
        AlertDialog.Builder(requireContext()).apply {
            setSingleChoiceItems(stringValues, index) { dialog: DialogInterface, which: Int ->
                val bundle = Bundle()
                // The index of the chosen row is sent under "Speed", not the speed value itself.
                bundle.putInt("Speed", which)
                mediaControllerCompat.transportControls.sendCustomAction("Speed", bundle)
                dialog.dismiss()
            }
            setNegativeButton(resources.getString(R.string.cancel), null)
            setTitle(resources.getString(R.string.playback_speed))
        }.show()
    }

    fun updateAll(state: PlaybackStateCompat?) {
        if (state != null) {
            val extras = state.extras
            var rmode: Any? = null
            if (extras != null) {
                // The "Repeat" extra is cast to Int, and a missing extra leaves repeatMode
                // unchanged.
                rmode =
                    extras["Repeat"]
            }
            if (rmode != null) {
                repeatMode = rmode as Int
            }
            setPlayButtonState(state.state == PlaybackStateCompat.STATE_PLAYING)
            setRepeatModeButton()
            setAutoPlayButton()
            trySetTimes(state.position, duration)

            val speed = state.playbackSpeed.toString()
            binder.playerSpeedButtonText.text = resources.getString(R.string.player_x_speed, speed)

            // The stopped and error states clear nowPlayingUri before onAudio runs, so both bars
            // get hidden. An error also shows the internet-error dialog first.
            if (state.state == PlaybackStateCompat.STATE_STOPPED) {
                setStateStopped()
            }
            if (state.state == PlaybackStateCompat.STATE_ERROR) {
                (activity as BaseActivity?)?.dialogs?.showInternetErrorMessage()
                setStateStopped()
            }
            // Each flag is true when its action bit is set in the state's action mask, and it
            // drives both the arrow images and whether taps are acted on.
            isPreviousEnable = state.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L
            isNextEnable = state.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L

            binder.playerNextButton.setImageResource(if (isNextEnable) R.drawable.player_button_easy_arrowr_on else R.drawable.player_button_easy_arrowr_off)
            binder.playerPreviousButton.setImageResource(if (isPreviousEnable) R.drawable.player_button_easy_arrowl_on else R.drawable.player_button_easy_arrowl_off)
            // The playing flag is true for any state except NONE and STOPPED, so a paused state
            // still reports true.
            onAudio(nowPlayingUri, state.state != PlaybackStateCompat.STATE_NONE && state.state != PlaybackStateCompat.STATE_STOPPED)
        }
    }

    open fun initList(playingUrl: String, isPlaying: Boolean) {
        // Shows the bottom bar only when both the category id and the lesson id are positive,
        // whatever the arguments are.
        if (nowPlayingCategoryId > 0 && nowPlayingLessonId > 0) {
            showBottomPart()
        } else {
            hide()
        }
    }

    override fun onPause() {
        super.onPause()
        // Because unbindService does not trigger onServiceDisconnected, the same cleanup is done
        // here by hand. The receiver unregistration pairs with the registration in onResume.
        if (isBind) {
            activity?.unbindService(serviceConnection)
            isBind = false
        }
        playerServiceBinder = null
        if (mediaControllerCompat != null) {
            mediaControllerCompat!!.unregisterCallback(callback)
            mediaControllerCompat = null
        }
        context?.unregisterReceiver(shortMediaBroadcastReciver)
    }

    fun hideTopPart() {
        if (isTopBarShown) {
            binder.playerTopBar.visibility = View.GONE
        }
    }

    fun showBottomPart() {
        if (!isBottomBarShown) {
            binder.playerBottomBar.visibility = View.VISIBLE
            topBarPlayButton?.get()?.visibility = View.VISIBLE
        }
    }

    fun showTopPart() {
        if (!isTopBarShown) {
            binder.playerTopBar.visibility = View.VISIBLE
        }
    }

    fun initTopPanelPlayButton(button: ImageView) {
        // The button opens the session activity. showBottomPart and hideBottomPart toggle it along
        // with the bottom bar.
        topBarPlayButton = WeakReference(button)
        button.setOnClickListener { openPlayingLessonActivity() }
    }

    override fun onResume() {
        super.onResume()
        // Binding happens on every resume and is undone in onPause, so the player is connected
        // only while the fragment is resumed.
        initAudioService()
        registerShortMediaPlayerReceiver()
    }

    fun updateViewFromMetadata(metadata: MediaMetadataCompat?) {
        try {
            if (metadata != null) {
                binder.playerLessonName.text = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
                binder.playerAudioName.text = metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)
                nowPlayingUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
                // Stores the duration that setTimes and seeking divide by or scale with. The ids
                // are read from the binder, and any failure, including one with no binder, is
                // logged.
                duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)

                nowPlayingLessonId = playerServiceBinder!!.currentLessonId
                nowPlayingCategoryId = playerServiceBinder!!.currentPathId
            } else {
                setStateStopped()
            }
        } catch (exception: Exception) {
            Log.logException(exception)
        }
    }

    fun visibility(visibility: Boolean) {
        // Toggles the whole player root, independently of the per-bar show and hide calls.
        binder.root.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun handleAudioProgressMessage(msg: Message) {
        // Only messages with what == 1 count. Ticks that arrive after onPause has cleared the
        // binder are ignored.
        if (msg.what == 1 && playerServiceBinder != null) {
            trySetTimes(playerServiceBinder!!.playerPosition, duration)
        }
    }

    /**
     * The no-argument Handler constructor uses the creating thread's Looper. The weak reference
     * keeps queued messages from holding the fragment, and messages that arrive after it is
     * collected are dropped.
     */
    class AudioProgressHandler(mediaPlayerFragment: AudioPlayerFragment) : Handler() {

        private val mediaPlayerFragmentWeakReference = WeakReference(mediaPlayerFragment)

        override fun handleMessage(msg: Message) {
            mediaPlayerFragmentWeakReference.get()?.handleAudioProgressMessage(msg)
        }
    }

    companion object {
        /**
         * The scale that setTimes maps positions onto and that seeking maps back from.
         */
        private const val MAX_PROGRESS_BAR = 1000
    }
}
