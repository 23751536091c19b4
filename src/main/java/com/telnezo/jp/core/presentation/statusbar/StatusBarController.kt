/*
 * Wraps another StatusBarPainter, forwarding every call to it while remembering the colour it last
 * applied. It also observes a lifecycle: on stop it saves the current colour and darkens the bar,
 * and on start it restores the saved colour. Each preset method reads the colour back from the
 * wrapped painter afterwards, so lastColor matches what that painter reports.
 */
package com.telnezo.jp.core.presentation.statusbar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class StatusBarController(
    private val statusBarPainter: StatusBarPainter
) : StatusBarPainter,
    LifecycleObserver {

    private var lastColor = statusBarPainter.color

    private fun updateLastColor() {
        lastColor = statusBarPainter.color
    }

    override var color: Int
        get() = statusBarPainter.color
        set(value) {
            lastColor = value
            statusBarPainter.color = value
        }

    override fun whiteStatusBar() {
        statusBarPainter.whiteStatusBar()
        updateLastColor()
    }

    override fun darkenStatusBar() {
        statusBarPainter.darkenStatusBar()
        updateLastColor()
    }

    override fun editStatusBar() {
        statusBarPainter.editStatusBar()
        updateLastColor()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        statusBarPainter.color = lastColor
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Saved before darkening so that onStart restores the colour shown before the stop, not
        // the darkened one.
        lastColor = statusBarPainter.color
        statusBarPainter.darkenStatusBar()
    }
}
