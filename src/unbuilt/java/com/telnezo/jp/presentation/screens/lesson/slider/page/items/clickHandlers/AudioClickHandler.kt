/*
 * Handles a tap on a lesson's audio file. It resolves the address, records an audio event and
 * opens the player's bottom part. When the player has a media controller, it also builds a
 * playlist of the current lesson's unlocked tracks and hands it to the transport controls. Lesson
 * data comes from CurrentLessonHolder, which must already hold the lesson the tap belongs to.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers

import android.os.Bundle
import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.domain.models.library.path.lesson.content.AudioFile
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.services.logs.EventEntity
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.presentation.screens.AudioPlayerFragment
import com.telnezo.jp.services.media.audioservice.AudioTrack
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils
import com.telnezo.jp.utils.getUTCTime

class AudioClickHandler(
    private val urlHelper: UrlHelper,
    private val currentLessonHolder: CurrentLessonHolder,
    private val logTracker: LogTracker
) {
    fun onClick(audioFile: AudioFile, isDownloaded: Boolean, isOffline: Boolean, pathName: String, playerFragment: AudioPlayerFragment) {
        var url = audioFile.url
        // A file without a url is ignored: nothing is logged and the player is not touched.
        if (StringUtils.isEmpty(url)) {
            return
        }
        // Offline playback keeps the stored path. Online, the path is turned into a url, and that
        // url is used only for the log below.
        if (!isOffline) {
            url = urlHelper.filePathToUrl(url)!!
        }
        trySendLogs(url)

        playerFragment.showBottomPart()
        playerFragment.setTopBarState(true)
        if(playerFragment.mediaControllerCompat != null) {
            // The stored audioFile.url is passed here, and isDownloaded arrives as the offline
            // parameter.
            preparePlayList(audioFile.url, currentLessonHolder.currentLesson, isDownloaded, isOffline, pathName, playerFragment)
        }
    }

    private fun preparePlayList(
        uri: String?,
        lessonData: LessonDetails,
        offline: Boolean,
        isOffline: Boolean, pathName: String, playerFragment: AudioPlayerFragment
    ) {
        val tracks = ArrayList<AudioTrack>()
        // Locked files are left out, so a lesson with two of its three files locked gives a
        // one-track list, and a null audioFiles gives an empty list.
        lessonData.audioFiles?.forEach { audioFiles ->
            if (!audioFiles.isLocked) {
                tracks.add(
                    AudioTrack(
                        "$pathName #${lessonData.lessonNumberInPath}",
                        audioFiles.type!!,
                        isDownloaded = offline,
                        url = audioFiles.url ?: "",
                        lessonNumber = lessonData.lessonNumberInPath,
                        lessonId = lessonData.lessonId,
                        pathId = lessonData.pathId,
                        pathTitle = pathName
                    )
                )
            }
        }

        val bundle = Bundle()
        bundle.putParcelableArrayList("com.telnezo.jp.tracks", tracks)
        bundle.putBoolean("com.telnezo.jp.isOffline", isOffline)
        bundle.putString("com.telnezo.jp.path_name", pathName)
        playerFragment.mediaControllerCompat?.transportControls?.d(uri, bundle)
    }

    /**
     * Any exception from logging is caught and written to the log, so a tracking failure does not
     * stop playback setup.
     */
    private fun trySendLogs(url: String?) {
     try {
            if (StringUtils.isNotEmpty(url)) {
                Log.info("Track audio: $url")
                val currentLesson = currentLessonHolder.currentLesson
                logTracker.trackEvent(EventEntity("audio", currentLesson.lessonId, url, getUTCTime()))
                logTracker.sendLog()
            }
         } catch (e: Exception) {
            Log.error("AudioClickHandler.trySendLogs error: $e")
         }
    }
}
