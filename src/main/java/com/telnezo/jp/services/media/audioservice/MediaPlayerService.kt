/*
 * Runs audio playback as a media browser service around the shared MediaPlayerManager. onCreate
 * builds a media session, publishes its token, wires the session and a PlayerEventListener into
 * the manager, and shows the player notification. Player callbacks then show or hide that
 * notification, emit AUDIO_PLAYS or AUDIO_NOT_PLAYS events, save the recent track and decide
 * whether to continue after each item ends. PlayerNotificationListener moves the service into and
 * out of the foreground, and isForegroundService is the flag shared between those two paths. The
 * lateinit session and notification manager exist only after onCreate succeeds, so every later
 * callback depends on it.
 */
package com.telnezo.jp.services.media.audioservice

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.assignments.R
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.domain.ilEvents.EventsOwner
import com.telnezo.jp.domain.ilEvents.ILEvent
import com.telnezo.jp.utils.Log

class MediaPlayerService : MediaBrowserServiceCompat() {

    companion object {
        const val TAG = "ILL::AudioPlayerService"

        const val NETWORK_FAILURE =
            "com.telnezo.jp.services.media.mediaService:.NETWORK_FAILURE"

        /**
         * Playback rate multipliers in ascending order, where 1f is normal speed.
         */
        val AUDIO_SPEEDS = floatArrayOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
        const val MEDIA_DESCRIPTION_EXTRAS_START_PLAYBACK_POSITION_MS =
            "playback_start_position_ms"
    }
    /**
     * Read from the manager on every access, so playback decisions always see the current mode and
     * never a cached one.
     */
    private val repeatMode get() = mediaPlayerManager.repeatMode
    /**
     * Set only after startForeground succeeds and cleared when the notification is cancelled, so
     * repeated ongoing notification updates do not start the foreground again.
     */
    private var isForegroundService = false

    private val playerListener = PlayerEventListener()

    private lateinit var notificationManager: MediaNotificationManager
    private lateinit var mediaSession: MediaSessionCompat

    private val app = InnovativeApplication.instance
    /**
     * Lazy properties are resolved from the application component on first use, while
     * mediaPlayerManager is fetched when the service is constructed.
     */
    private val ilEventsOwner: EventsOwner by lazy { app.component.iLEventsOwner }
    private val mediaPlayerManager: MediaPlayerManager = app.component.mediaPlayerManager
    private val preferences: Preferences by lazy { app.component.preferences }

    /**
     * Deactivates and releases the session, reports that audio stopped, then releases the manager.
     */
    private fun releasePlayer() {
        mediaSession.isActive = false
        mediaSession.release()
        ilEventsOwner.onEvent(ILEvent.AUDIO_NOT_PLAYS)
        mediaPlayerManager.release()
    }

    override fun onCreate() {
        Log.info("mediaService: onCreate")
        super.onCreate()

        try {
            // Tapping the session UI opens the app's launch activity. This is null when the
            // package has no launch intent. FLAG_IMMUTABLE is only passed from API 23, where it
            // exists.
            val sessionActivityPendingIntent =
                packageManager?.getLaunchIntentForPackage(packageName)
                    ?.let { sessionIntent ->
                        PendingIntent.getActivity(
                            this,
                            0,
                            sessionIntent,
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0 else PendingIntent.FLAG_IMMUTABLE
                        )
                    }

            mediaSession = MediaSessionCompat(this, "MusicService").apply {
                setSessionActivity(sessionActivityPendingIntent)
                isActive = true
            }

            // Publishing the token here lets media browser clients connect to this session.
            sessionToken = mediaSession.sessionToken
            notificationManager =
                MediaNotificationManager(
                    this,
                    mediaSession.sessionToken,
                    PlayerNotificationListener()
                )

            // Order matters: the source and listener are set before the session is connected and
            // the notification is shown for the current player.
            mediaPlayerManager.musicSource = MediaRepository
            mediaPlayerManager.addListener(playerListener)
            mediaPlayerManager.setMediaConnector(mediaSession)
            notificationManager.showNotificationForPlayer(mediaPlayerManager.currentPlayer)
        } catch (e: Exception) {
            Log.error(
                "mediaService: on Create error: " + e.message
            )
        }
    }

    override fun onDestroy() {
        Log.info("mediaService: onDestroy() ")
        ilEventsOwner.onEvent(ILEvent.AUDIO_NOT_PLAYS)
        notificationManager.hideNotification()
        mediaSession.apply {
            isActive = false
            release()
        }
        releasePlayer()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot =
        BrowserRoot(getString(R.string.app_name), null)

    override fun onLoadChildren(
        parentMediaId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // At most one item is returned, the recent track, whatever parentMediaId is. When there is
        // none, null is sent.
        val track = mediaPlayerManager.loadRecentTrack()
        result.sendResult(track?.let { mutableListOf(it) })
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        ilEventsOwner.onEvent(ILEvent.AUDIO_NOT_PLAYS)
        notificationManager.hideNotification()
        // The track is saved before clear() so that onLoadChildren can restore it later.
        mediaPlayerManager.saveRecentTrackToStorage()
        super.onTaskRemoved(rootIntent)

        mediaPlayerManager.clear()
        Log.info("mediaService: task removed")
    }

    inner class PlayerNotificationListener : PlayerNotificationManager.NotificationListener {
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // The boolean overload is used up to API 23, and the STOP_FOREGROUND_REMOVE constant
            // on newer versions.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                stopForeground(true)
            } else {
                stopForeground(STOP_FOREGROUND_REMOVE)
            }
            isForegroundService = false
            stopSelf()
        }

        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean,
        ) {
            // Promotes the service only for an ongoing notification while the app is in the
            // foreground. startForegroundService runs first so the service is started before
            // startForeground is called.
            if (ongoing && !isForegroundService && !app.isInBackground) {
                ContextCompat.startForegroundService(
                    applicationContext,
                    Intent(applicationContext, this@MediaPlayerService::class.java)
                )

                startForeground(notificationId, notification)
                Log.info("mediaService: startedForeground")
                isForegroundService = true
            }
        }
    }

    inner class PlayerEventListener : Player.Listener {

        override fun onEvents(player: Player, events: Player.Events) {
            // Each of these events can change which item is current, so the manager's index is
            // synced.
            if (
                events.contains(Player.EVENT_POSITION_DISCONTINUITY) ||
                events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION) ||
                events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED)
            ) {
                mediaPlayerManager.updateCurrentMediaItemIndex(player.currentMediaItemIndex)
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onLoadingChanged(isLoading: Boolean) {

        }

        @Deprecated("Deprecated in Java")
        override fun onPositionDiscontinuity(reason: Int) {

        }

        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int
        ) {

        }

        override fun onPlaybackStateChanged(state: Int) {
            // Buffering and ready keep the notification. Any other state, such as idle or ended,
            // hides it and reports that audio stopped.
            when (state) {
                Player.STATE_BUFFERING,
                Player.STATE_READY,
                -> notificationManager.showNotificationForPlayer(mediaPlayerManager.currentPlayer)
                else -> {
                    notificationManager.hideNotification()
                    ilEventsOwner.onEvent(ILEvent.AUDIO_NOT_PLAYS)
                }
            }

            // This runs on every transition to READY, so the recent track is saved again after
            // each buffer or seek completes.
            if (state == Player.STATE_READY) {
                ilEventsOwner.onEvent(ILEvent.AUDIO_PLAYS)
                mediaPlayerManager.saveRecentTrackToStorage()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            val errorMessage = error.errorCodeName
            val errorCode = error.errorCode

            android.util.Log.e(TAG, "Player error: $errorMessage ($errorCode)")

            // Bad HTTP status and file-not-found errors show the offline downloads message. Every
            // other error shows the generic player error.
            val toastMessage = when (errorCode) {
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
                PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND ->
                    R.string.error_offline_downloads

                else -> R.string.error_player
            }
            Toast.makeText(applicationContext, toastMessage, Toast.LENGTH_LONG).show()
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Reacts only to the pause that the player makes at an item end, which
            // setPauseAtEndOfMediaItems enables. With REPEAT_MODE_ALL, shouldPlayNext is always
            // false. For example, with repeat off on a track that is not last overall but is last
            // in its lesson, and autoplay disabled, the player stops.
            if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
                val isLastTrack = mediaPlayerManager.isLastTrack()
                val isLastTrackInLesson = mediaPlayerManager.isLastTrackInTheLesson()
                val isAutoplayNextLessonEnabled = preferences.isAutoPlayNextLesson()

                val shouldPlayNext =
                    repeatMode == Player.REPEAT_MODE_ONE || (repeatMode == Player.REPEAT_MODE_OFF && !isLastTrack && (isAutoplayNextLessonEnabled || !isLastTrackInLesson))

                if (shouldPlayNext) {
                    mediaPlayerManager.currentPlayer.play()
                    ilEventsOwner.onEvent(ILEvent.AUDIO_PLAYS)
                } else {
                    mediaPlayerManager.stop()
                    ilEventsOwner.onEvent(ILEvent.AUDIO_NOT_PLAYS)
                }
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // This is re-applied on every discontinuity so the player keeps pausing at each item
            // end and routes that pause through onPlayWhenReadyChanged.
            mediaPlayerManager.setPauseAtEndOfMediaItems()
            // Only automatic transitions pass the old and new indices to autocomplete. Seeks and
            // manual skips do not.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION)
                mediaPlayerManager.autocomplete(oldPosition.mediaItemIndex, newPosition.mediaItemIndex)
        }
    }
}
