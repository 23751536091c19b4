/*
 * Wraps a media type string and keeps three media names as constants; AUDIO is MyPathway's default
 * type.
 */
package com.telnezo.jp.domain.models.library.path.lesson.types

class PathwaysMediaType(val type: String) {

    companion object {
        const val VIDEO = "Video"
        const val AUDIO = "Audio"
        const val MIXED = "Mixed"
    }
}
