/*
 * Declares an exception with no message or cause; only its type carries meaning.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

class CannotChangeCompletionException : Exception()
