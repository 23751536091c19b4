/*
 * Declares an exception that keeps the underlying failure, possibly null, as its cause.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

class CannotLoadLessonException(cause: Throwable?) : Exception(cause)
