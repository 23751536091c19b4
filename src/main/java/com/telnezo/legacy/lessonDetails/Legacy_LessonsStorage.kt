/*
 * Holds a LessonsStorage for the legacy lesson-details reader to reach its paths.
 */
package com.telnezo.legacy.lessonDetails

import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage

class Legacy_LessonsStorage(
    val lessonsStorage: LessonsStorage
)
