package com.telnezo.jp.services.media.audioservice

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData

/** The playback state before the media service reports one. */
@JvmField
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

/** The metadata while nothing is playing. */
@JvmField
val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
    .build()

/**
 * The app's connection to [MediaPlayerService]: it browses the service, follows its session's
 * playback state and metadata, and sends the session's transport controls.
 */
class MediaServiceConnection(context: Context, serviceComponent: ComponentName) {

    val isConnected = MutableLiveData(false)
    val playbackState = MutableLiveData(EMPTY_PLAYBACK_STATE)
    val nowPlaying = MutableLiveData(NOTHING_PLAYING)
    // Media id the mini player last handled, so a video opens the full player once per id
    val previousId = MutableLiveData("")

    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    private lateinit var mediaController: MediaControllerCompat

    private val connectionCallback: MediaBrowserCompat.ConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(controllerCallback)
            }
            isConnected.postValue(true)
        }

        override fun onConnectionSuspended() {
            isConnected.postValue(false)
        }

        override fun onConnectionFailed() {
            isConnected.postValue(false)
        }
    }

    private val controllerCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.postValue(state ?: EMPTY_PLAYBACK_STATE)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // A metadata without a media id means the queue was emptied.
            nowPlaying.postValue(
                if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) NOTHING_PLAYING
                else metadata
            )
        }

        override fun onSessionDestroyed() {
            connectionCallback.onConnectionSuspended()
        }
    }

    private val mediaBrowser: MediaBrowserCompat = MediaBrowserCompat(context, serviceComponent, connectionCallback, null)
        .apply { connect() }

    /** Opens the activity of the playing session. */
    fun openActivity() {
        mediaController.sessionActivity?.send()
    }

    companion object {
        @Volatile
        private var instance: MediaServiceConnection? = null

        fun getInstance(context: Context): MediaServiceConnection =
            instance ?: synchronized(this) {
                instance ?: MediaServiceConnection(
                    context.applicationContext,
                    ComponentName(context, MediaPlayerService::class.java)
                ).also { instance = it }
            }
    }
}
