/*
 * Declares a timer contract that can start, stop, report whether it is running and send data.
 */
package com.telnezo.jp.domain.services.studyingTimer

interface StudyingTimer {

    fun start()
    fun stop()
    fun isTimerStarted(): Boolean

    fun sendData()
}
