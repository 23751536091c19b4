/*
 * Picks the move direction from the flag and returns the mover's result, handing stopAudio
 * through.
 */
package com.telnezo.jp.presentation.screens

internal suspend fun moveLessonsWork(
    isMoveToSD: Boolean,
    fragment: SettingsFragment,
    stopAudio: () -> Unit
): Boolean {
    return if (!isMoveToSD) fragment.lessonsMover.moveLessonsFromSDToDevice(stopAudio)
    else fragment.lessonsMover.moveLessonsFromDeviceToSD(stopAudio)
}
