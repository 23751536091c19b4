/*
 * Debounces values: each postValue stores the value and restarts one delay, so the listener runs
 * once, on a timer thread, with the latest value. For example, with a 300 ms delay and values
 * posted at 0 and 100 ms, only the second value is delivered, at about 400 ms.
 */
package com.telnezo.jp.utils

import java.util.Timer
import java.util.TimerTask

class LastValueAfterDelayObserver<T : Any>(
    private val listener: (T) -> Unit,
    private val delayBetweenValuesInMillis: Long
) : ValueObserver<T> {

    private var lastValue: T? = null
    private var timer: Timer = Timer()

    private fun startTimer() {
        tryToResetTimer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                listener(lastValue!!)
            }
        }, delayBetweenValuesInMillis)
    }

    /**
     * A cancelled Timer cannot schedule again, so a fresh one replaces it. This also lets posting
     * work again after release.
     */
    private fun tryToResetTimer() {
        try {
            timer.cancel()
            timer = Timer()
        } catch (e: Exception) {

        }
    }

    override fun postValue(value: T) {
        lastValue = value
        startTimer()
    }

    override fun release() {
        timer.cancel()
    }
}
