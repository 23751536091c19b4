/*
 * Converts between ExoPlayer media items and Cast queue items for a cast player. Going to Cast,
 * each non-null metadata field is copied into a movie-type Cast metadata object. The item's local
 * URI becomes both content id and content URL of a buffered stream, and subtitle configurations
 * become text tracks. A duration is taken from the metadata extras, and a JSON block describing
 * the item goes into the custom data. Going back, the work is left entirely to the library's
 * default converter.
 */
package com.telnezo.jp.services.media.audioservice

import android.annotation.SuppressLint
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.cast.DefaultMediaItemConverter
import com.google.android.exoplayer2.ext.cast.MediaItemConverter
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaTrack
import org.json.JSONException
import org.json.JSONObject

class EnhancedMediaItemConverter : MediaItemConverter {

    private val defaultMediaItemConverter = DefaultMediaItemConverter()

    /**
     * Relies on DefaultMediaItemConverter, which rebuilds the item from the queue item's own
     * fields and custom data.
     */
    override fun toMediaItem(item: MediaQueueItem): MediaItem {
        return defaultMediaItemConverter.toMediaItem(item)
    }

    @SuppressLint("VisibleForTests")
    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        // The Cast metadata is typed as movie even though the stream below is declared as
        // audio/mpeg, and only fields present on the item are written.
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        val mediaMetadata = mediaItem.mediaMetadata
        if (mediaMetadata.title != null) {
            movieMetadata.putString(MediaMetadata.KEY_TITLE, mediaMetadata.title.toString())
        }
        if (mediaMetadata.subtitle != null) {
            movieMetadata.putString(
                MediaMetadata.KEY_SUBTITLE,
                mediaMetadata.subtitle.toString()
            )
        }
        if (mediaMetadata.artist != null) {
            movieMetadata.putString(MediaMetadata.KEY_ARTIST, mediaMetadata.artist.toString())
        }
        if (mediaMetadata.albumTitle != null) {
            movieMetadata.putString(
                MediaMetadata.KEY_ALBUM_TITLE,
                mediaMetadata.albumTitle.toString()
            )
        }
        if (mediaMetadata.albumArtist != null) {
            movieMetadata.putString(
                MediaMetadata.KEY_ALBUM_ARTIST,
                mediaMetadata.albumArtist.toString()
            )
        }
        if (mediaMetadata.composer != null) {
            movieMetadata.putString(
                MediaMetadata.KEY_COMPOSER,
                mediaMetadata.composer.toString()
            )
        }
        if (mediaMetadata.trackNumber != null) {
            movieMetadata.putInt(
                MediaMetadata.KEY_TRACK_NUMBER,
                mediaMetadata.trackNumber!!
            )
        }
        if (mediaMetadata.discNumber != null) {
            movieMetadata.putInt(
                MediaMetadata.KEY_DISC_NUMBER,
                mediaMetadata.discNumber!!
            )
        }
        // Throws IllegalStateException when the item has no local configuration, for example an
        // item built with only a media id and no URI.
        val mediaItemConfiguration = checkNotNull(mediaItem.localConfiguration)
        // The content type is fixed to audio/mpeg whatever the item's own mimeType, which only
        // reaches the receiver through the custom data.
        val mediaInfo = MediaInfo.Builder(mediaItemConfiguration.uri.toString())
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("audio/mpeg")
            .setContentUrl(mediaItemConfiguration.uri.toString())
        // An empty subtitle list sets an empty track list; track ids come from
        // createSubtitleMediaTracks.
        mediaItemConfiguration.subtitleConfigurations?.let {
            mediaInfo.setMediaTracks(createSubtitleMediaTracks(it))
        }
        val extras = mediaMetadata.extras
        if (extras != null) {
            // A missing key yields 0, so extras without a duration send a zero stream duration.
            val streamDuration =
                extras.getLong("android.media.metadata.DURATION", 0)
            // Negative durations pass only when equal to MediaInfo.UNKNOWN_DURATION; for example
            // -1000 throws IllegalArgumentException while 0 or 180000 are accepted.
            require(!(streamDuration < 0 && streamDuration != MediaInfo.UNKNOWN_DURATION)) { "Invalid stream duration" }
            mediaInfo.setStreamDuration(streamDuration)
        }
        val customData = getCustomData(mediaItem)
        mediaInfo.setCustomData(customData)
        mediaInfo.setMetadata(movieMetadata)
        return MediaQueueItem.Builder(mediaInfo.build()).build()
    }

    private fun getCustomData(mediaItem: MediaItem): JSONObject {
        val customData = JSONObject()
        try {
            customData.put(KEY_MEDIA_ITEM, getMediaItemJson(mediaItem))
        } catch (e: JSONException) {
            // Rethrown unchecked so toMediaQueueItem need not declare JSONException.
            throw RuntimeException(e)
        }
        return customData
    }

    companion object {

        private const val KEY_MEDIA_ITEM = "mediaItem"
        private const val KEY_MEDIA_ID = "mediaId"
        private const val KEY_TITLE = "title"
        private const val KEY_MIME_TYPE = "mimeType"
        private const val KEY_URI = "uri"

        @SuppressLint("VisibleForTests")
        private fun createSubtitleMediaTracks(mediaSubtitleConfigurations: List<MediaItem.SubtitleConfiguration>): ArrayList<MediaTrack> {
            val mediaTracks = ArrayList<MediaTrack>()
            var id = 0
            for (mediaSubtitleConfiguration in mediaSubtitleConfigurations) {
                val mediaTrack = MediaTrack.Builder(
                    id++.toLong(),
                    MediaTrack.TYPE_TEXT
                )
                    .setName(mediaSubtitleConfiguration.language)
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setContentId(mediaSubtitleConfiguration.uri.toString())
                    .setLanguage(mediaSubtitleConfiguration.language)
                    .build()
                mediaTracks.add(mediaTrack)
            }
            return mediaTracks
        }
    }

    @Throws(JSONException::class)
    private fun getMediaItemJson(mediaItem: MediaItem): JSONObject {
        val mediaItemConfiguration = checkNotNull(mediaItem.localConfiguration)
        val mediaItemJson = JSONObject()
        mediaItemJson.put(KEY_MEDIA_ID, mediaItem.mediaId)
        mediaItemJson.put(KEY_TITLE, mediaItem.mediaMetadata.title)
        mediaItemJson.put(KEY_URI, mediaItemConfiguration.uri.toString())
        mediaItemJson.put(KEY_MIME_TYPE, mediaItemConfiguration.mimeType)
        return mediaItemJson
    }
}
