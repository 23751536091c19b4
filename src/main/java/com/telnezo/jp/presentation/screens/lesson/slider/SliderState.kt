/*
 * Holds the slider screen's immutable state (lessons, selected position and lesson, preloaded
 * data, audio playback), plus its related event and exception types.
 */
package com.telnezo.jp.presentation.screens.lesson.slider

import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.presentation.screens.lesson.Lesson

/**
 * The defaults describe an empty slider: no lessons, position -1 and no current lesson.
 */
data class SliderState(
    val lessons: List<Lesson> = listOf(),
    val position: Int = -1,
    val currentLesson: Lesson? = null,
    val preloadedLessonData: Lesson.PreloadedData? = null,
    val playingAudioUrl: String = "",
    val isCurrentLessonPlaying: Boolean = false,
) : BaseState() {

    class CurrentLessonIsNullException : Exception()

    /** Asks the slider to open the autoplay screen. */
    class NavigateToOverviewEvent : BaseEvent()
}
