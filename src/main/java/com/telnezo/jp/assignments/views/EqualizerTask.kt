/*
 * Timer task that triggers redraws of an EqualizerView while it is playing, and cancels its timer
 * once the view has been garbage-collected.
 */
package com.telnezo.jp.assignments.views

import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

internal class EqualizerTask(view: EqualizerView, private val timer: Timer) : TimerTask() {

    /**
     * The reference is weak, so the timer does not keep the view alive.
     */
    private val viewReference = WeakReference<EqualizerView>(view)

    override fun run() {
        val view = viewReference.get()

        if (view == null) {
            timer.cancel()
        } else if (view.isPlaying()) {
            view.postInvalidate()
        }
    }
}
