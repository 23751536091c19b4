/*
 * Names three audio lesson kinds, each with a label; the companion constants repeat those labels
 * for compile-time use.
 */
package com.telnezo.jp.domain.models.library.path.lesson.types

enum class AudioType(val type: String) {
    AUDIO("Audio"),
    REVIEW("Review"),
    DIALOG("Dialogue");

    companion object {
        const val AUDIO = "Audio"
        const val DIALOG = "Dialogue"
        const val REVIEW = "Review"
    }
}
