/*
 * Hands a move failure and its direction to the fragment's error handler.
 */
package com.telnezo.jp.presentation.screens

internal fun reportMoveError(fragment: SettingsFragment, e: Exception, isMoveToSD: Boolean) {
    fragment.handleMoveLessonsError(e, isMoveToSD)
}
