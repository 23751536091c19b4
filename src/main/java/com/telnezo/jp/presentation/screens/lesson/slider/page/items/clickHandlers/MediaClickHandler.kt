/*
 * Turns a tap on an audio or video file into playback. onClick picks the URL and type, tracks an
 * event, builds a playlist from the current lesson's unlocked files, loads it into MediaRepository
 * and starts the service on the tapped URL. The current lesson comes from CurrentLessonHolder, not
 * from the tapped file, so the playlist always reflects whatever lesson is current.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.domain.models.library.path.lesson.content.AudioFile
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonFile
import com.telnezo.jp.domain.models.library.path.lesson.content.VideoFile
import com.telnezo.jp.domain.services.logs.EventEntity
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.services.media.audioservice.ILLMediaTrack
import com.telnezo.jp.services.media.audioservice.MediaRepository
import com.telnezo.jp.services.media.audioservice.MediaServiceConnection
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.getUTCTime

class MediaClickHandler(
    private val urlHelper: UrlHelper,
    private val currentLessonHolder: CurrentLessonHolder,
    private val logTracker: LogTracker,
    private val mediaServiceConnection: MediaServiceConnection
) {
    /**
     * The tapped URL acts both as the playlist's start item and as the media id given to the
     * service.
     */
    private fun preparePlayList(url: String, lessonData: LessonDetails, isDownloaded: Boolean, isOffline: Boolean, pathName: String) {
        val tracks: ArrayList<ILLMediaTrack> = ArrayList()

        // Only the exact value "Video" puts video tracks first; any other layout puts audio first.
        if (lessonData.layoutType == "Video") {
            addVideoFiles(lessonData, tracks, isDownloaded, pathName)
            addAudioFiles(lessonData, tracks, this, isDownloaded, pathName)
        } else {
            addAudioFiles(lessonData, tracks, this, isDownloaded, pathName)
            addVideoFiles(lessonData, tracks, isDownloaded, pathName)
        }

        // The repository must be initialised before playFromMediaId so the service can find the
        // URL among these tracks.
        MediaRepository.init(tracks, url, lessonData.pathId, pathName, isOffline, true)
        // The bundle carries the path id, offline flag and path name alongside the media id.
        val bundle = Bundle()
        bundle.putInt("com.telnezo.jp.path_id", lessonData.pathId)
        bundle.putBoolean("com.telnezo.jp.isOffline", isOffline)
        bundle.putString("com.telnezo.jp.path_name", pathName)
        mediaServiceConnection.transportControls.playFromMediaId(url, bundle)
    }

    private fun  addAudioFiles(
        details: LessonDetails,
        list: ArrayList<ILLMediaTrack>,
        handler: MediaClickHandler,
        isDownloaded: Boolean,
        pathName: String
    ) {
        // Locked audios are dropped and the rest sorted by type. For example, types Dialogue,
        // Audio and Bonus sort as Audio (0), Dialogue (2), Bonus (3). A null type is treated as ""
        // and goes last. sortedBy is stable, so equal ranks keep their original order.
        val orderedAudios = details.audioFiles
            ?.filter { !it.locked }
            ?.sortedBy { handler.trackOrderValue(it.type ?: "") }
            ?.map {
                ILLMediaTrack(
                    "${details.lessonNumberInPath}. ${details.title}", it.type ?: "", isDownloaded,
                    it.url, details.lessonNumberInPath, details.lessonId,
                    details.pathId, pathName, details.images?.values?.firstOrNull(),
                    false
                )
            }

        // A null or empty audio list adds nothing.
        if (!orderedAudios.isNullOrEmpty())
            list.addAll(orderedAudios)
    }

    private fun addVideoFiles(
        details: LessonDetails,
        list: ArrayList<ILLMediaTrack>,
        isDownloaded: Boolean,
        pathName: String
    ) {
        // Unlocked videos are added in source order. They get no image, but they are flagged as
        // video and carry their subtitle files.
        details.videoFiles?.forEach { videoFile ->
            if (!videoFile.isLocked) {
                val uTrack = ILLMediaTrack(
                    "${details.lessonNumberInPath}. ${details.title}",
                    videoFile.type ?: "",
                    isDownloaded,
                    videoFile.url,
                    details.lessonNumberInPath,
                    details.lessonId,
                    details.pathId,
                    pathName,
                    null,
                    true,
                    videoFile.subtitleFiles
                )
                list.add(uTrack)
            }
        }
    }

    @VisibleForTesting
    internal fun trackOrderValue(name: String): Int {
        // The match ignores case via lowercase, and unknown names share rank 3.
        return when (name.lowercase()) {
            "audio" -> 0
            "review" -> 1
            "dialogue" -> 2
            else -> 3
        }
    }

    private fun trySendLogs(url: String, type: String) {
        try {
            // Tracking needs both a URL and a type; otherwise nothing is logged.
            if (url.isNotEmpty() && type != "") {
                Log.info("Track $type: $url")

                val entity = EventEntity(
                    type = type,
                    lessonId = currentLessonHolder.currentLesson!!.lessonId,
                    url = url,
                    dateUtc = getUTCTime()
                )

                logTracker.trackEvent(entity)
                logTracker.sendLog()
            }
        } catch (e: Exception) {
            // Any failure, including a missing current lesson hitting !!, is only logged, so
            // onClick still goes on.
            Log.error("MediaClickHandler.trySendLogs error: ${e.message}")
        }
    }

    fun onClick(
        mediaFile: LessonFile,
        isDownloaded: Boolean,
        isOffline: Boolean,
        pathName: String
    ) {
        // The type is "video" or "audio" by the file's class, and "" for any other LessonFile.
        val isVideo = mediaFile is VideoFile
        val type: String = when {
            isVideo -> {
                "video"
            }
            mediaFile is AudioFile -> {
                "audio"
            }
            else -> {""}
        }

        // For a file that is neither video nor audio, the URL falls through to "" as well.
        val url: String = when {
            isVideo && (mediaFile as VideoFile).url.isNotEmpty() -> {
                mediaFile.url
            }
            mediaFile is AudioFile && mediaFile.url.isNotEmpty() -> {
                mediaFile.url
            }
            else -> {""}
        }

        // Returns before logging or playback, so a file with no URL does nothing.
        if(url.isEmpty()){
            return
        }
        trySendLogs(url, type)

        // Events may already be tracked before this point; playback happens only when a current
        // lesson is set.
        val currentLesson = currentLessonHolder.currentLesson ?: return
        preparePlayList(url, currentLesson, isDownloaded, isOffline, pathName)
    }
}
