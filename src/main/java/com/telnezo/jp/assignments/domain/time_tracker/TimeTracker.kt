/*
 * Contract for starting, accumulating, reading and resetting tracked elapsed time.
 */
package com.telnezo.jp.assignments.domain.time_tracker

interface TimeTracker {

    fun start()

    fun addTime(millis: Long)

    fun addTime()

    fun getTimeInSec(): Int

    fun clearTime()
}
