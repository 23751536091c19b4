/*
 * Declares an exception with no message or cause, identified only by its type.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

class CannotDeleteLessonWhilePlayingAudioException : Exception()
