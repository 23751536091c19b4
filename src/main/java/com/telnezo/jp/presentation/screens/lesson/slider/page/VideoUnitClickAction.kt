/*
 * Click handler that runs a video unit's onClick and then records that unit as the fragment's last
 * played item. A null unit is ignored.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import com.telnezo.jp.presentation.screens.lesson.slider.page.items.VideoUnit

private class VideoUnitClickAction(
    private val videoUnit: VideoUnit?,
    private val fragment: LessonUIFragment
): () -> Unit {
    override fun invoke() {
        if (videoUnit != null) {
            videoUnit.onClick()
            // Recording the unit lets a later play/pause tap with no active player replay this
            // video.
            fragment.lastPlayedState.value = videoUnit
        }
    }
}
