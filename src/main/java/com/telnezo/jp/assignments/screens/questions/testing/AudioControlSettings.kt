/*
 * Immutable set of audio recording and playback flags, all false by default; change it with copy.
 */
package com.telnezo.jp.assignments.screens.questions.testing

data class AudioControlSettings(
    val recording: Boolean = false,
    val recorded: Boolean = false,
    val isPlaing: Boolean = false,
    val pausable: Boolean = false,
    val playable: Boolean = false,
)
