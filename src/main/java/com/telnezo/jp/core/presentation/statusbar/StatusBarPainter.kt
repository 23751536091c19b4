/*
 * Contract for setting the status bar colour directly or through preset styles.
 */
package com.telnezo.jp.core.presentation.statusbar

interface StatusBarPainter {

    var color: Int
    fun whiteStatusBar()
    fun darkenStatusBar()
    fun editStatusBar()
}
