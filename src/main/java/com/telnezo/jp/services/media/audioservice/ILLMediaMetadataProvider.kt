/*
 * Builds the media session metadata for a MediaSessionConnector from the session's own queue
 * rather than from the player's media item. The player supplies only the empty-timeline check, the
 * ad flag and the duration. The active queue id is read from the controller's playback state and
 * matched against the controller's queue. The matching item's description extras are copied under
 * a prefix, then its title, subtitle, description, icon, media id and media URI. With no active
 * item, or no match, the metadata holds only the ad flag and duration.
 */
package com.telnezo.jp.services.media.audioservice

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

@Suppress("UNUSED_PARAMETER", "deprecation")
class ILLMediaMetadataProvider(
    private val mediaController: MediaControllerCompat,
    metadataExtrasPrefix: String?
) : MediaSessionConnector.MediaMetadataProvider {

    /**
     * A null prefix becomes empty so extras keep their own keys; with prefix "x." an extra "genre"
     * would be written as "x.genre".
     */
    private val metadataExtrasPrefix: String = metadataExtrasPrefix ?: ""

    /**
     * Returns metadata for [MediaSessionCompat].
     *
     * @param player The player for which a [MediaMetadataCompat] should be returned.
     * @return The [MediaMetadataCompat] for the session.
     */
    override fun getMetadata(player: Player): MediaMetadataCompat {
        // With nothing loaded there is no current item, so an empty metadata object is returned.
        return if (player.currentTimeline.isEmpty) {
            MediaMetadataCompat.Builder().build()
        } else {
            val builder = MediaMetadataCompat.Builder()
            if (player.isPlayingAd) {
                builder.putLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT, 1L)
            }
            // Dynamic (for example live) items and an unset duration are reported as -1; a known
            // duration such as 180000 ms is passed through unchanged.
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION,
                if (player.isCurrentMediaItemDynamic || player.duration == C.TIME_UNSET)
                    -1L else player.duration
            )
            // The active item is taken from the session's playback state, so the result follows
            // whatever queue id the session last published.
            val activeQueueItemId = mediaController.playbackState.activeQueueItemId
            // QueueItem.UNKNOWN_ID means no item is active, and then no queue lookup happens.
            if (activeQueueItemId != MediaSessionCompat.QueueItem.UNKNOWN_ID.toLong()) {
                val queue = mediaController.queue
                var i = 0
                // A null queue ends the search at once, as does reaching the end without a
                // matching id.
                while (queue != null && i < queue.size) {
                    val queueItem = queue[i]
                    if (queueItem.queueId == activeQueueItemId) {
                        val description = queueItem.description
                        val extras = description.extras
                        if (extras != null) {
                            // The type checks run in order, so a String goes through putString and
                            // only other CharSequence types such as styled text reach putText. An
                            // Int is widened to Long. Values of any other type are dropped unless
                            // the last branch matches.
                            for (key in extras.keySet()) {
                                val value = extras[key]
                                if (value is String) {
                                    builder.putString(
                                        metadataExtrasPrefix + key,
                                        value
                                    )
                                } else if (value is CharSequence) {
                                    builder.putText(
                                        metadataExtrasPrefix + key,
                                        value
                                    )
                                } else if (value is Long) {
                                    builder.putLong(
                                        metadataExtrasPrefix + key,
                                        value
                                    )
                                } else if (value is Int) {
                                    builder.putLong(
                                        metadataExtrasPrefix + key,
                                        value.toLong()
                                    )
                                } else if (value is Bitmap) {
                                    builder.putBitmap(
                                        metadataExtrasPrefix + key,
                                        value
                                    )
                                } else if (value is RatingCompat) {
                                    builder.putRating(
                                        metadataExtrasPrefix + key,
                                        value
                                    )
                                } else {
                                    // The only Boolean kept is this one key, stored as the string
                                    // "true" or "false" under its unprefixed name; Booleans under
                                    // other keys are skipped.
                                    if (value is Boolean && key == "com.telnezo.jp.services.media.METADATA_HAS_SUBTITLES") {
                                        builder.putString(
                                            "com.telnezo.jp.services.media.METADATA_HAS_SUBTITLES",
                                            value.toString()
                                        )
                                    }
                                }
                            }
                        }
                        // These fields are written after the extras, so they replace any extra
                        // copied under the same key; the title fills both the title and the
                        // display title.
                        if (description.title != null) {
                            val title = description.title.toString()
                            builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
                        }
                        if (description.subtitle != null) {
                            builder.putString(
                                MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                                description.subtitle.toString()
                            )
                        }
                        if (description.description != null) {
                            builder.putString(
                                MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                                description.description.toString()
                            )
                        }
                        if (description.iconBitmap != null) {
                            builder.putBitmap(
                                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON,
                                description.iconBitmap
                            )
                        }
                        if (description.iconUri != null) {
                            builder.putString(
                                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                                description.iconUri.toString()
                            )
                        }
                        if (description.mediaId != null) {
                            builder.putString(
                                MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                                description.mediaId
                            )
                        }
                        if (description.mediaUri != null) {
                            builder.putString(
                                MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                                description.mediaUri.toString()
                            )
                        }
                        // Only the first queue item with the active id is used.
                        break
                    }
                    i++
                }
            }
            builder.build()
        }
    }
}
