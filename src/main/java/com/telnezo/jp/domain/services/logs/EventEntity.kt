/*
 * A mutable record of one tracked event, holding a type string, lesson id, URL and UTC date, all
 * defaulted.
 */
package com.telnezo.jp.domain.services.logs

class EventEntity(

    var type: String? = null,

    var lessonId: Int = 0,

    var url: String? = null,

    var dateUtc: String? = null
) {

    companion object {
        const val TYPE_LESSON = "lesson"
        const val TYPE_AUDIO = "audio"
        const val TYPE_VIDEO = "video"
        const val TYPE_PDF = "pdf"
    }
}
