/*
 * Holds one lesson's playable audio or video track and converts it into the three forms the media
 * stack uses: an ExoPlayer MediaItem with subtitle configurations, a MediaMetadataCompat for the
 * media session, and an ExoPlayer MediaMetadata nested inside the MediaItem. The secondary
 * constructor derives the display name, the track type and a sortable order index from the lesson
 * number and the media name. The no-argument constructor together with copy() produces
 * field-by-field duplicates. Subtitle files are converted to VTT subtitles once at construction
 * and reused by toMediaItem, while duration is set separately and only published once it is
 * positive.
 */
package com.telnezo.jp.services.media.audioservice

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import androidx.core.net.toUri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.util.MimeTypes
import com.telnezo.jp.domain.models.library.path.lesson.content.SubtitleFile
import java.io.File

/**
 * Mutable holder whose empty constructor leaves ids at -1 and strings blank, which copy() then
 * overwrites field by field.
 */
class ILLMediaTrack() {

    constructor(
        lessonName: String, audioName: String, isLocal: Boolean, uri: String,
        lessonNo: Int, lessonId: Int, categoryId: Int, pathName: String, imageUrl: String?, isVideo: Boolean,
        subtitleFiles: ArrayList<SubtitleFile>? = null
    ) : this() {
        this.lessonName = lessonName
        // Non-video names get a "Lesson " prefix, so "Review" is stored as "Lesson Review"; the
        // track type and order index below are still computed from the unprefixed parameter.
        this.audioName = if (isVideo) audioName else "Lesson $audioName"
        this.isLocal = isLocal
        this.uri = uri
        this.lessonNo = lessonNo
        this.lessonId = lessonId
        this.pathId = categoryId
        this.pathName = pathName
        this.isVideo = isVideo
        this.imageUrl = imageUrl
        // Every subtitle file is treated as WebVTT and keeps its language tag; a null list leaves
        // subtitles null rather than empty.
        this.subtitles = subtitleFiles?.map { MediaItem.Subtitle(it.url.toUri(), MimeTypes.TEXT_VTT, it.lang) }

        // Only the exact names "Audio", "Review" and "Dialogue" match, so any other video name
        // counts as main lesson media and any other audio name as OTHER.
        trackType = when (audioName) {
            "Audio" -> LESSON_MEDIA
            "Review" -> LESSON_REVIEW
            "Dialogue" -> LESSON_DIALOGUE
            else -> if(isVideo) LESSON_MEDIA else OTHER
        }

        orderIndex = getOrderIndex(lessonNo, audioName, isVideo)
    }

    var lessonName: String = ""
    var audioName: String = ""
    var isLocal: Boolean = false
    var uri: String = ""
    var lessonNo: Int = -1
    var lessonId: Int = -1
    var pathId: Int = -1
    var pathName: String = ""
    var trackType: Int = 4
    var isVideo = false
    var imageUrl: String? = null
    var subtitles: List<MediaItem.Subtitle>? = null
    var orderIndex: Int = 0

    //length in milliseconds
    var duration: Long = 0

    /**
     * The subtitles list reference is shared with the copy rather than duplicated.
     */
    fun copy() = ILLMediaTrack().also {
        it.lessonName = lessonName
        it.audioName = audioName
        it.isLocal = isLocal
        it.uri = uri
        it.lessonNo = lessonNo
        it.lessonId = lessonId
        it.pathId = pathId
        it.pathName = pathName
        it.isVideo = isVideo
        it.imageUrl = imageUrl
        it.subtitles = subtitles
        it.duration = duration
        it.trackType = trackType
        it.orderIndex = orderIndex
    }

    /**
     * Local tracks keep a filesystem path in uri, so Uri.fromFile turns it into a file URI, while
     * remote ones are parsed as they are; the media id stays the raw string either way, and the
     * MIME type is fixed to MP4 for video and MPEG for audio.
     */
    fun toMediaItem(): MediaItem {
        return MediaItem.Builder()
            .setUri(if (isLocal) Uri.fromFile(File(uri)) else uri.toUri())
            .setMediaId(uri)
            .setMimeType(if (isVideo) MimeTypes.VIDEO_MP4 else MimeTypes.AUDIO_MPEG)
            .apply {
                // Each stored subtitle is rebuilt as a VTT SubtitleConfiguration; when subtitles
                // is null, setSubtitleConfigurations is never called.
                subtitles?.map {
                    MediaItem.SubtitleConfiguration.Builder(it.uri)
                        .setLanguage(it.language)
                        .setMimeType(MimeTypes.TEXT_VTT)
                        .setId(it.id)
                        .setSelectionFlags(it.selectionFlags)
                        .build()
                }?.let { setSubtitleConfigurations(it) }
            }
            .setMediaMetadata(toMediaMetadata())
            .build()
    }

    /**
     * Feeds the media session with the display fields plus lesson, path and order ids under custom
     * keys.
     */
    fun toMediaMetadataCompat(): MediaMetadataCompat {
        val bundle = Bundle().apply {
            putBoolean("com.telnezo.jp.services.media.METADATA_HAS_SUBTITLES", !subtitles.isNullOrEmpty())
            // A duration of zero means it was never set, so the key is left out instead of
            // publishing 0.
            if (duration > 0) {
                putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            }
            putBoolean("com.telnezo.jp.services.media.METADATA_IS_VIDEO", isVideo)
            putInt("com.telnezo.jp.services.media.METADATA_ORDER", orderIndex)
        }
        return MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, uri)
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, lessonName)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, audioName)
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUrl)
            putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, imageUrl)
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM, pathName)
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, audioName)
            putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, uri)
            if (duration > 0) putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            putLong("com.telnezo.jp.services.media.METADATA_LESSON_ID", lessonId.toLong())
            putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, lessonNo.toLong())
            putLong("com.telnezo.jp.services.media.METADATA_PATH_ID", pathId.toLong())
            // The video, subtitle and order flags are written here as metadata strings or longs,
            // and again as typed values in the description extras bundle.
            putString("com.telnezo.jp.services.media.METADATA_IS_VIDEO", isVideo.toString())
            putString("com.telnezo.jp.services.media.METADATA_HAS_SUBTITLES", subtitles.isNullOrEmpty().not().toString())
            putLong("com.telnezo.jp.services.media.METADATA_ORDER", orderIndex.toLong())
            putLong(MediaMetadataCompat.METADATA_KEY_BT_FOLDER_TYPE, 0)
            // Always written as "true", whether or not any subtitles exist.
            putString("com.telnezo.jp.services.media.METADATA_SHOW_SUBTITLES", true.toString())
        }.build().apply {
            // The typed bundle is merged into the built description afterwards; if the description
            // has no extras, the safe call skips the merge and those typed flags are lost.
            description.extras?.putAll(bundle)
        }
    }

    /**
     * The artwork path is resolved the same way as the media uri, the path id is carried in the
     * disc number, and the extras repeat the three typed flags used by toMediaMetadataCompat.
     */
    private fun toMediaMetadata(): MediaMetadata {
        return MediaMetadata.Builder()
            .setTitle(lessonName)
            .setDisplayTitle(audioName)
            .setAlbumArtist(audioName)
            .setAlbumTitle(pathName)
            .setArtworkUri(imageUrl?.let { if (isLocal) Uri.fromFile(File(it)) else it.toUri() })
            .setTrackNumber(lessonNo)
            .setDiscNumber(pathId)
            .setExtras(Bundle().apply {
                putBoolean("com.telnezo.jp.services.media.METADATA_HAS_SUBTITLES", !subtitles.isNullOrEmpty())
                putBoolean("com.telnezo.jp.services.media.METADATA_IS_VIDEO", isVideo)
                putInt("com.telnezo.jp.services.media.METADATA_ORDER", orderIndex)
            })
            .build()
    }

    companion object {
        /**
         * Track types double as order-index suffixes; each is below 1000, so it fits under the
         * lesson number in getOrderIndex.
         */
        const val LESSON_MEDIA: Int = 0
        const val LESSON_REVIEW: Int = 1
        const val LESSON_DIALOGUE: Int = 2
        const val OTHER: Int = 3

        /**
         * Accepts both the bare names and the "Lesson "-prefixed forms that the constructor stores
         * in audioName, so the index can be recomputed from a stored track.
         */
        fun getOrderIndex(lessonNo: Int, audioName: String, isVideo: Boolean): Int {

            val suffix = when (audioName) {
                "Audio" -> LESSON_MEDIA
                "Lesson Audio" -> LESSON_MEDIA
                "Review" -> LESSON_REVIEW
                "Lesson Review" -> LESSON_REVIEW
                "Dialogue" -> LESSON_DIALOGUE
                "Lesson Dialogue" -> LESSON_DIALOGUE
                else -> if(isVideo) LESSON_MEDIA else OTHER
            }

            // The lesson number dominates and the type breaks ties: lesson 12 "Lesson Review"
            // gives 12 * 1000 + 1 = 12001, which sorts after its audio (12000) and before lesson
            // 13 (13000).
            return lessonNo * 1000 + suffix
        }
    }
}
