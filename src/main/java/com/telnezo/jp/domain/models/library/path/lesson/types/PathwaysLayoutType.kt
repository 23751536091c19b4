/*
 * Maps layout strings to enum entries; the Mixed entry carries the text "Series", matching SERIES.
 */
package com.telnezo.jp.domain.models.library.path.lesson.types

enum class PathwaysLayoutType(val type: String) {
    Playlist("Playlist"),
    Mixed("Series");

    companion object {
        const val PLAYLIST = "Playlist"
        const val SERIES = "Series"

        /**
         * Case-sensitive lookup by type text: "Series" gives Mixed, and an unknown value throws
         * NoSuchElementException.
         */
        operator fun invoke(value: String) = values().first { it.type == value }
    }
}
