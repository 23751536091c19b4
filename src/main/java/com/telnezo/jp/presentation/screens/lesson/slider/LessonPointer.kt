/*
 * Serializable value naming a lesson by its id, its path id, and its offline and newest-list
 * flags.
 */
package com.telnezo.jp.presentation.screens.lesson.slider

import java.io.Serializable

data class LessonPointer(
    val lessonId: Int,
    val pathId: Int,
    val isOffline: Boolean,
    val isFromNewest: Boolean,
): Serializable
