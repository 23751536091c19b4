/*
 * Holds one lesson's category id, lesson number and file together.
 */
package com.telnezo.jp.data.files.lessonsMoving

import java.io.File

data class MovableLessonFile(val categoryId: Int, val lessonNumber: Int, val file: File)
