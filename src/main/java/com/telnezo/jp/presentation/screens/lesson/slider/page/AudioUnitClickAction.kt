/*
 * Runs a non-null audio unit's onClick, then stores that unit in the fragment's lastPlayedState; a
 * null unit is ignored.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import com.telnezo.jp.presentation.screens.lesson.slider.page.items.AudioUnit

class AudioUnitClickAction(
    private val unit: AudioUnit?,
    private val fragment: LessonUIFragment
) : () -> Unit {
    override fun invoke() {
        unit?.run {
            onClick()
            fragment.lastPlayedState.value = this
        }
    }
}
