/*
 * Holds a subtitle track's language and URL for a lesson; the URL override reads and writes the
 * url property, so both names share one value.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import java.io.Serializable

data class Subtitle(
    var lang: String = "",
    var url: String = "",
    private var _size: Long = 0,
    private var _isLocked: Boolean = false
): LessonFile, Serializable {

    override var URL: String
        get() = url
        set(value) {
            this.url = value
        }

    override val isLocked: Boolean get() = false
}
