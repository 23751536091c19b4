/*
 * Models the lesson page's state as either an error with no data or a success snapshot holding the
 * lesson, its origin lesson, path, units and download and playback flags, which can test whether a
 * url belongs to one of its playable files.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.LessonUnit

sealed class LessonDataState : BaseState() {

    /**
     * Plain class rather than data class, so two Error instances are not equal; callers should
     * match it by type.
     */
    class Error : LessonDataState()

    data class Success(
        val lesson: LessonDetails,
        val originLesson: LessonDetails,
        val path: Path,
        val isOffline: Boolean = false,
        val units: List<LessonUnit> = emptyList(),
        val isCompleted: Boolean = false,
        val isDownloaded: Boolean = false,
        val isDownloading: Boolean = false,
        val playingAudioUrl: String = "",
        val isPlaying: Boolean = false,
        val downloadProgress: Float? = 0f
    ) : LessonDataState() {

        // True when an unlocked audio or video file of either lesson has the given non-empty url.
        fun isNowPlaying(playingAudioUrl: String): Boolean {
            // A null file list counts as empty, so the files of both lessons are searched as one
            // concatenated list.
            val audioFiles = lesson.audioFiles.orEmpty() + originLesson.audioFiles.orEmpty()
            if (audioFiles.isNotEmpty()) {
                audioFiles.forEach {
                    // Returns at the first match; a locked file never counts, even when its url
                    // matches.
                    if (it.url == playingAudioUrl && it.url.isNotEmpty() && !it.locked)
                        return true
                }
            }

            // Video files follow the same rule as audio, so a matching video url also reports as
            // playing.
            val videoFiles = lesson.videoFiles.orEmpty() + originLesson.videoFiles.orEmpty()
            if (videoFiles.isNotEmpty()) {
                videoFiles.forEach { if (it.url == playingAudioUrl && it.url.isNotEmpty() && !it.locked) return true }
            }

            // Reached when neither list matched, including when both lessons have no files at all.
            return false
        }
    }
}
