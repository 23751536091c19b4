/*
 * Names two PDF lesson kinds with their labels, which the companion repeats as compile-time
 * constants.
 */
package com.telnezo.jp.domain.models.library.path.lesson.types

enum class PdfType(val type: String) {
    TRANSCRIPT("Lesson Transcript"),
    NOTES("Lesson Notes");

    companion object {
        const val NOTES = "Lesson Notes"
        const val TRANSCRIPT = "Lesson Transcript"
    }
}
