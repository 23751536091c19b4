/*
 * Keeps one lazily built ExoPlayer, wrapped in ILLPlayer, as a process-wide singleton for lesson
 * audio. A media session connects through setMediaConnector. Its Preparer fills the player from
 * musicSource through loadPlaylist whenever the session asks to prepare. After loading, tracks
 * lines up with the player's items, and index-based queries and queue metadata read from it.
 * currentMediaItemIndex is set by callers or by a media-id prepare. The current track and position
 * can be saved to SharedPreferences and rebuilt as a playable MediaItem carrying its start
 * position.
 */
package com.telnezo.jp.services.media.audioservice

import android.content.Context
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.Gson
import com.telnezo.jp.utils.Logger

/**
 * Holds the one lesson-audio player of the app, its playlist (taken from [musicSource]), the repeat
 * mode the media service reads, and the most recent track kept for later restoration.
 */
class MediaPlayerManager private constructor(
    private val context: Context,
    private val logger: Logger
) {
    companion object {
        private const val PREFS_NAME = "media_player_manager"
        private const val KEY_RECENT_TRACK = "recent_track"
        private const val KEY_RECENT_POSITION = "recent_position"
        // Same key as MediaPlayerService.MEDIA_DESCRIPTION_EXTRAS_START_PLAYBACK_POSITION_MS.
        private const val START_POSITION_EXTRA = "playback_start_position_ms"

        @Volatile
        private var instance: MediaPlayerManager? = null

        @JvmStatic
        fun getInstance(context: Context, logger: Logger): MediaPlayerManager =
            instance ?: synchronized(this) {
                // The application context is stored, so the singleton does not keep an Activity's
                // context.
                instance ?: MediaPlayerManager(context.applicationContext, logger).also { instance = it }
            }
    }

    /** The tracks the player is built from; MediaRepository once it is loaded. */
    var musicSource: MusicSource? = null

    /**
     * Built on the first use of currentPlayer. Passing true with the attributes lets the player
     * handle audio focus.
     */
    private val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(context).build().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true
            )
            // Pauses playback when audio becomes noisy, for example when headphones are unplugged.
            setHandleAudioBecomingNoisy(true)
        }
    }

    val currentPlayer: ILLPlayer by lazy { ILLPlayer(exoPlayer) }

    /**
     * Filled from musicSource by loadPlaylist. Its indices match the player's media items.
     */
    private val tracks = ArrayList<ILLMediaTrack>()
    private var currentMediaItemIndex = 0
    /**
     * Forces loadPlaylist to reload even when tracks is not empty.
     */
    private var playlistUpdatePending = false
    private var mediaSessionConnector: MediaSessionConnector? = null
    private var subtitlesEnabled = false
    private val prefs by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }
    private val gson = Gson()

    /** Player.REPEAT_MODE_ONE, REPEAT_MODE_OFF, or any other value (e.g. -1) to stop after each item. */
    var repeatMode: Int = Player.REPEAT_MODE_OFF
        private set

    val playbackState: Int get() = currentPlayer.playbackState

    /**
     * A player that was never prepared, or has been stopped, is idle and counts as not prepared.
     */
    val isPrepared: Boolean get() = currentPlayer.playbackState != Player.STATE_IDLE

    val subtitlesOn: Boolean get() = subtitlesEnabled

    fun isPlaying(): Boolean = currentPlayer.isPlaying

    /**
     * Returns an empty string when the index falls outside tracks, for example before any playlist
     * has loaded.
     */
    fun getPathName(): String = tracks.getOrNull(currentMediaItemIndex)?.pathName ?: ""

    fun addListener(listener: Player.Listener) = currentPlayer.addListener(listener)

    fun removeListener(listener: Player.Listener) = currentPlayer.removeListener(listener)

    fun setRepeatMode(mode: Int) {
        repeatMode = mode
        // Only "repeat one" is left to the player; every other mode is decided by the service when an
        // item ends.
        currentPlayer.repeatMode =
            if (mode == Player.REPEAT_MODE_ONE) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    /** The playlist is reloaded from [musicSource] on the next prepare. */
    fun needUpdatePlaylist() {
        playlistUpdatePending = true
    }

    fun setPauseAtEndOfMediaItems() = currentPlayer.setPauseAtEndOfMediaItems(true)

    fun updateCurrentMediaItemIndex(index: Int) {
        currentMediaItemIndex = index
    }

    /**
     * With 3 tracks, index 2 returns true and index 1 returns false. With no tracks, size - 1 is
     * -1, so any index of 0 or more counts as last.
     */
    fun isLastTrack(): Boolean = currentMediaItemIndex >= tracks.size - 1

    /**
     * A missing current or next track counts as last. Otherwise the next track must belong to
     * another lesson or another path. For example, at the last track of lesson 5, followed by
     * lesson 6, this returns true.
     */
    fun isLastTrackInTheLesson(): Boolean {
        val current = tracks.getOrNull(currentMediaItemIndex) ?: return true
        val next = tracks.getOrNull(currentMediaItemIndex + 1) ?: return true
        return next.lessonId != current.lessonId || next.pathId != current.pathId
    }

    /** Called on an automatic move from one item to the next. */
    fun autocomplete(oldIndex: Int, newIndex: Int) {
        // An old index outside tracks ignores the call. The log line is written when the new index
        // has no track or a different lessonId; pathId is not compared here.
        val old = tracks.getOrNull(oldIndex) ?: return
        val new = tracks.getOrNull(newIndex)
        if (new == null || new.lessonId != old.lessonId) {
            logger.info("media: lesson ${old.lessonId} of path ${old.pathId} played to its end")
        }
    }

    fun seekTo(position: Long) = currentPlayer.seekTo(position)

    fun switchSubtitles() {
        subtitlesEnabled = !subtitlesEnabled
        // Builds new parameters from the current ones, so only the text track setting changes. It
        // stays in step with subtitlesEnabled.
        currentPlayer.trackSelectionParameters = currentPlayer.trackSelectionParameters.buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, !subtitlesEnabled)
            .build()
    }

    fun attachToPlayerView(playerView: StyledPlayerView) {
        playerView.player = currentPlayer
    }

    /**
     * Unlike clear, this leaves tracks and currentMediaItemIndex as they are.
     */
    fun stop() {
        currentPlayer.pause()
        currentPlayer.stop()
    }

    fun clear() {
        currentPlayer.stop()
        currentPlayer.clearMediaItems()
        tracks.clear()
        currentMediaItemIndex = 0
    }

    /**
     * The connector is detached from the player before the playlist is cleared.
     */
    fun release() {
        mediaSessionConnector?.setPlayer(null)
        mediaSessionConnector = null
        clear()
    }

    fun setMediaConnector(mediaSession: MediaSessionCompat) {
        mediaSessionConnector = MediaSessionConnector(mediaSession).apply {
            setPlaybackPreparer(Preparer())
            setQueueNavigator(object : TimelineQueueNavigator(mediaSession) {
                // Queue entries are described from tracks by window index, which is why tracks
                // must line up with the player's items. An index out of range gets an empty
                // description.
                override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat =
                    tracks.getOrNull(windowIndex)?.toMediaMetadataCompat()?.description
                        ?: MediaDescriptionCompat.Builder().build()
            })
            setMediaMetadataProvider(ILLMediaMetadataProvider(mediaSession.controller, null))
            setPlayer(currentPlayer)
        }
    }

    fun saveRecentTrackToStorage() {
        // Nothing is saved when currentMediaItemIndex is outside tracks.
        val track = tracks.getOrNull(currentMediaItemIndex) ?: return
        // Subtitles are set to null on the copy before serializing, so they stay out of the stored
        // JSON.
        prefs.edit()
            .putString(KEY_RECENT_TRACK, gson.toJson(track.copy().also { it.subtitles = null }))
            .putLong(KEY_RECENT_POSITION, currentPlayer.currentPosition)
            .apply()
    }

    fun loadRecentTrack(): MediaBrowserCompat.MediaItem? {
        // Returns null when nothing was saved or the JSON parses to null. A missing position
        // defaults to 0.
        val json = prefs.getString(KEY_RECENT_TRACK, null) ?: return null
        val track = gson.fromJson(json, ILLMediaTrack::class.java) ?: return null
        val description = track.toMediaMetadataCompat().description
        // The existing extras are copied into a new Bundle, and the saved position is added under
        // the key that onPrepareFromMediaId reads.
        val extras = Bundle(description.extras ?: Bundle()).apply {
            putLong(
                START_POSITION_EXTRA,
                prefs.getLong(KEY_RECENT_POSITION, 0L)
            )
        }
        // A new description is built to carry the extended extras. The other fields are copied
        // over from the track's description.
        return MediaBrowserCompat.MediaItem(
            MediaDescriptionCompat.Builder()
                .setMediaId(description.mediaId)
                .setTitle(description.title)
                .setSubtitle(description.subtitle)
                .setIconUri(description.iconUri)
                .setMediaUri(description.mediaUri)
                .setExtras(extras)
                .build(),
            MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
        )
    }

    /**
     * Without musicSource, the existing tracks decide the result. Existing tracks are reused
     * unless the pending flag is set. On a reload, the player's index and position are read before
     * the items are replaced and are sought again if still valid. For example, index 2 at 30 s
     * survives a reload that has at least 3 tracks. Returns false for an empty playlist so callers
     * skip preparing.
     */
    private fun loadPlaylist(): Boolean {
        val source = musicSource ?: return tracks.isNotEmpty()
        if (!playlistUpdatePending && tracks.isNotEmpty()) return true
        tracks.clear()
        tracks.addAll(source)
        playlistUpdatePending = false
        val position = currentPlayer.currentPosition
        val index = currentPlayer.currentMediaItemIndex
        currentPlayer.setMediaItems(tracks.map { it.toMediaItem() }, false)
        if (index in tracks.indices) currentPlayer.seekTo(index, position)
        return tracks.isNotEmpty()
    }

    @androidx.annotation.VisibleForTesting
    internal inner class Preparer : MediaSessionConnector.PlaybackPreparer {
        /**
         * With ACTION_PLAY_FROM_MEDIA_ID listed, the connector sends play-from-id requests to
         * onPrepareFromMediaId with playWhenReady set to true.
         */
        override fun getSupportedPrepareActions(): Long =
            PlaybackStateCompat.ACTION_PREPARE or
                PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

        override fun onPrepare(playWhenReady: Boolean) {
            // Nothing is prepared when the playlist is empty.
            if (!loadPlaylist()) return
            currentPlayer.playWhenReady = playWhenReady
            currentPlayer.prepare()
        }

        override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
            // Always reloads from musicSource before looking up the id.
            playlistUpdatePending = true
            if (!loadPlaylist()) return
            // Tracks are matched by uri. An unknown id gives -1, which falls back to the first
            // track.
            val index = tracks.indexOfFirst { it.uri == mediaId }.coerceAtLeast(0)
            // Missing extras or a missing key mean playback starts at 0. loadRecentTrack stores
            // the saved position under this key.
            val start = extras?.getLong(
                START_POSITION_EXTRA, C.TIME_UNSET
            ) ?: C.TIME_UNSET
            // Kept in step with the item the player is sought to, so index-based queries match
            // playback.
            currentMediaItemIndex = index
            currentPlayer.seekTo(index, if (start == C.TIME_UNSET) 0L else start)
            currentPlayer.playWhenReady = playWhenReady
            currentPlayer.prepare()
        }

        /**
         * Search and uri prepares are not among the supported actions and do nothing. onCommand
         * returns false, leaving custom commands unhandled here.
         */
        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

        override fun onPrepareFromUri(uri: android.net.Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

        override fun onCommand(
            player: Player,
            command: String,
            extras: Bundle?,
            cb: ResultReceiver?
        ): Boolean = false
    }
}
