/*
 * Logs a watched lesson video and opens it in VideoActivity. onClick drops empty URLs and records
 * and sends a "video" event for the current lesson. It then starts an explicit intent carrying the
 * URL, offline flag, lesson title, subtitles if any, and landscape orientation.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers

import android.content.Context
import android.content.Intent
import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.domain.models.library.path.lesson.content.VideoFile
import com.telnezo.jp.domain.services.logs.EventEntity
import com.telnezo.jp.domain.services.logs.LogTracker
import com.telnezo.jp.domain.services.url.UrlHelper
import com.telnezo.jp.presentation.screens.VideoActivity
import com.telnezo.jp.utils.Log
import com.telnezo.jp.utils.StringUtils
import com.telnezo.jp.utils.getUTCTime

class VideoClickHandler(
    private val urlHelper: UrlHelper,
    private val currentLessonHolder: CurrentLessonHolder,
    private val logTracker: LogTracker,
    private val context: Context
) {
    /**
     * isOffline is only passed on as the vlocal extra; this method does not check where the file
     * lives.
     */
    fun onClick(videoFile: VideoFile, isOffline: Boolean) {
        val url = videoFile.url
        if (StringUtils.isEmpty(url)) return
        if (StringUtils.isNotEmpty(url)) {
            Log.info("Track video: $url")
            val eventEntity = EventEntity(
                type = "video",
                lessonId = currentLessonHolder.currentLesson.lessonId,
                url = url,
                dateUtc = getUTCTime()
            )
            logTracker.trackEvent(eventEntity)
            // The event is queued and sendLog is called before the player intent is built.
            logTracker.sendLog()
        }
        val intent = Intent()
        intent.setClass(context, VideoActivity::class.java)
        intent.putExtra("com.telnezo.jp.vuri", url)
        intent.putExtra("com.telnezo.jp.vlocal", isOffline)
        intent.putExtra("com.telnezo.jp.vname", currentLessonHolder.currentLesson.title)
        // Subtitles are looked up from the current lesson's video with an equal URL, not from
        // videoFile itself; with no match or an empty map, no subtitles extra is added.
        currentLessonHolder.currentLesson
            ?.videoFiles
            ?.firstOrNull { it.url == url }
            ?.subtitles
            .let { subtitles ->
                subtitles?.let {
                    subtitles.keys.firstOrNull()?.let {
                        // Copied into a HashMap so the extra is a Serializable map.
                        intent.putExtra("com.telnezo.jp.subtitles", HashMap(subtitles))
                    }
                }
            }
        intent.putExtra("com.telnezo.jp.orientation", VideoActivity.Orientation.LANDSCAPE.toString())
        context.startActivity(intent)
    }

}
