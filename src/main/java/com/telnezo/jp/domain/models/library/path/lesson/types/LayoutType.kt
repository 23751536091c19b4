/*
 * Wraps a layout type string and keeps the four accepted layout names as compile-time constants.
 */
package com.telnezo.jp.domain.models.library.path.lesson.types

class LayoutType(val type: String) {

    companion object {
        const val VIDEO = "Video"
        const val AUDIO = "Audio"
        const val BOOK = "Book"
        const val DOCUMENT = "Document"
    }
}
