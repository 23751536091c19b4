/*
 * Pairs a lesson id with a path id as a Serializable value that compares by both fields.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import java.io.Serializable

data class LessonArgs(
    val lessonId: Int,
    val pathId: Int,
) : Serializable
