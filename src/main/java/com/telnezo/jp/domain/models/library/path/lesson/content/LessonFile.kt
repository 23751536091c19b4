/*
 * Lesson file contract: fileName is derived by URL-encoding the settable URL as UTF-8.
 */
package com.telnezo.jp.domain.models.library.path.lesson.content

import java.io.Serializable
import java.net.URLEncoder

interface LessonFile : Serializable {
    var URL: String
    val isLocked: Boolean
    val fileName: String
        get() = URLEncoder.encode(URL, "UTF-8")
}
