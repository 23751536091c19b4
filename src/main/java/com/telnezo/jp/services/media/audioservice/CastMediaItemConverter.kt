/*
 * Converts between ExoPlayer media items and Cast queue items. Conversion back from Cast goes
 * straight to the library's default converter. Conversion to Cast copies each ExoPlayer metadata
 * field that is set into Cast music-track metadata. It then wraps the item's URI in a buffered
 * MPEG-audio MediaInfo, with an optional duration taken from the metadata extras.
 */
package com.telnezo.jp.services.media.audioservice

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ext.cast.DefaultMediaItemConverter
import com.google.android.exoplayer2.ext.cast.MediaItemConverter
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem

class CastMediaItemConverter : MediaItemConverter {

    /**
     * Used only for the Cast-to-ExoPlayer direction; the opposite direction is built by hand
     * below.
     */
    private val defaultMediaItemConverter = DefaultMediaItemConverter()

    override fun toMediaItem(mediaQueueItem: MediaQueueItem) =
        defaultMediaItemConverter.toMediaItem(mediaQueueItem)

    /**
     * Fields that are null in the ExoPlayer metadata are skipped and left unset on the Cast side,
     * not written as empty values.
     */
    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
        val exoPlayerItem = mediaItem.mediaMetadata
        exoPlayerItem.title?.let {
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, it.toString())
        }
        exoPlayerItem.subtitle?.let {
            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, it.toString())
        }
        exoPlayerItem.artist?.let {
            mediaMetadata.putString(MediaMetadata.KEY_ARTIST, it.toString())
        }
        exoPlayerItem.albumTitle?.let {
            mediaMetadata.putString(MediaMetadata.KEY_ALBUM_TITLE, it.toString())
        }
        exoPlayerItem.albumArtist?.let {
            mediaMetadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, it.toString())
        }
        exoPlayerItem.composer?.let {
            mediaMetadata.putString(MediaMetadata.KEY_COMPOSER, it.toString())
        }
        exoPlayerItem.trackNumber?.let {
            mediaMetadata.putInt(MediaMetadata.KEY_TRACK_NUMBER, it)
        }
        exoPlayerItem.discNumber?.let {
            mediaMetadata.putInt(MediaMetadata.KEY_DISC_NUMBER, it)
        }

        // Precondition: the item must have a local configuration, otherwise this throws a
        // NullPointerException before any MediaInfo is built.
        val playbackProperties = mediaItem.localConfiguration!!

        // The same URI string serves as both the content id and the content URL.
        val mediaInfo = MediaInfo.Builder(playbackProperties.uri.toString()).run {
            setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            // The content type is fixed to MPEG audio whatever the actual stream format is.
            setContentType(MimeTypes.AUDIO_MPEG)
            setContentUrl(playbackProperties.uri.toString())
            // With no extras no duration is set; with extras but no duration key, the duration is
            // set to 0.
            mediaItem.mediaMetadata.extras?.let {
                val streamDuration = it.getLong("android.media.metadata.DURATION", 0L)
                setStreamDuration(streamDuration)
            }

            setMetadata(mediaMetadata)
            build()
        }
        return MediaQueueItem.Builder(mediaInfo).build()
    }
}
