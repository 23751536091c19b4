/*
 * Turns one audio file into a lesson menu entry. Its lockout source and lock state come from the
 * file's level and lock flag, and its label comes from the file's type. In onCanClick it passes
 * the file, the download and offline flags, and the path title to the media click handler.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import com.telnezo.jp.R
import com.telnezo.jp.domain.models.library.path.lesson.content.AudioFile
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.LockoutScreenHandler
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.clickHandlers.MediaClickHandler
import com.telnezo.jp.presentation.screens.lockout.LockoutSource

class AudioUnit(
    lockoutScreenHandler: LockoutScreenHandler,
    val audioFile: AudioFile,
    private val mediaClickHandler: MediaClickHandler,
    private val isDownloaded: Boolean,
    private val isOffline: Boolean,
    private val pathTitle: String
) : LessonUnit(lockoutScreenHandler) {
    /**
     * Set when the unit is built; LessonUIFragment takes the audio marked as playing as the last
     * played unit.
     */
    var isPlaying = false

    /**
     * The match is exact and case-sensitive, so only "premium+" gives AUDIO_PREMIUM_PLUS;
     * "Premium+" gives AUDIO.
     */
    override val source: LockoutSource
        get() = if (audioFile.level == "premium+") LockoutSource.AUDIO_PREMIUM_PLUS else LockoutSource.AUDIO

    override val icon = R.drawable.volume

    override val isShowMoreIcon = false

    override val text: String
        get() {
            // Examples: a null type gives "Lesson Audio", "audio/mpeg" gives "Lesson Audio", and
            // "Dialogue" is shown as "Dialogue". The contains check is case-sensitive, so "AUDIO"
            // is shown as is.
            var t = "Lesson Audio"
            if (audioFile.type != null) {
                t = if (audioFile.type!!.contains("audio")) "Lesson Audio" else audioFile.type!!
            }
            return t
        }

    override val isLocked: Boolean
        get() = audioFile.isLocked

    /**
     * The constructor flags are passed on unchanged.
     */
    override fun onCanClick() {
        mediaClickHandler.onClick(audioFile, isDownloaded, isOffline, pathTitle)
    }
}
