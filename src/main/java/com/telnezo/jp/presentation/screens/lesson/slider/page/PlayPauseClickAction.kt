/*
 * Click handler for play/pause on the lesson page, choosing between replaying the fragment's last
 * played item and toggling the player.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.runtime.State

internal class PlayPauseClickAction(
    private val fragment: LessonUIFragment,
    private val isPlayerActive: State<Boolean>,
    private val nowPlayingUrl: State<String>
) : () -> Unit {
    override fun invoke() {
        // With no active player, or with an empty now-playing URL, the last played item's onClick
        // starts playback instead. If that item is null, nothing happens.
        if (!isPlayerActive.value || nowPlayingUrl.value.isEmpty()) {
            fragment.lastPlayedState.value?.onClick()
        } else {
            fragment.switchPlayPause()
        }
    }
}
