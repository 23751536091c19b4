/*
 * Wraps one VideoFile as a lesson-page row. It takes its locked flag, lockout source and label
 * from that file, and hands a tap to MediaClickHandler together with the download, offline and
 * path-title values fixed at construction.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import com.telnezo.jp.R
import com.telnezo.jp.domain.models.library.path.lesson.content.VideoFile
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LockoutScreenHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.MediaClickHandler
import com.telnezo.jp.presentation.screens.lockout.LockoutSource

class VideoUnit(
    lockoutScreenHandler: LockoutScreenHandler,
    val videoFile: VideoFile,
    private val clickHandler: MediaClickHandler,
    private val isDownloaded: Boolean,
    private val isOffline: Boolean,
    private val pathTitle: String
) : LessonUnit(lockoutScreenHandler) {
    override fun onCanClick() {
        clickHandler.onClick(videoFile, isDownloaded, isOffline, pathTitle)
    }

    override val source: LockoutSource get() {
        // The match is exact and case-sensitive: only the level "premium+" gives
        // VIDEO_PREMIUM_PLUS, and every other level, null included, gives VIDEO.
        return if (videoFile.level == "premium+") {
            LockoutSource.VIDEO_PREMIUM_PLUS
        } else {
            LockoutSource.VIDEO
        }
    }

    override val isLocked: Boolean get() {
        return videoFile.isLocked
    }

    override val icon: Int get() {
        return R.drawable.ic_video
    }

    override val text: String get() {
        val type = videoFile.type
        // A null type, or one containing the lowercase "video", shows "Lesson Video". Any other
        // type is shown as is, so "Video Recap" stays "Video Recap" because the check is
        // case-sensitive.
        return if (type != null) {
            if (type.contains("video")) {
                "Lesson Video"
            } else {
                type
            }
        } else {
            "Lesson Video"
        }
    }

    var isPlaying = false

    override val isShowMoreIcon: Boolean get() {
        return false
    }
}
