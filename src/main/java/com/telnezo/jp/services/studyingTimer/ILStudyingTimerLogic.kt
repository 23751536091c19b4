/*
 * Drives a StudyingTimer from app lifecycle, audio and account events that the EventsOwner
 * delivers to the @OnILEvent methods. Two flags record whether the app is in the foreground and
 * whether audio is playing. The timer is stopped and its data sent only when the app is in the
 * background and no audio plays, so background listening keeps counting. Login and password change
 * restart the timer. Logout and pre-password-change stop it and unsubscribe this object from the
 * owner.
 */
package com.telnezo.jp.services.studyingTimer

import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.domain.ilEvents.EventsOwner
import com.telnezo.jp.domain.ilEvents.ILEvent
import com.telnezo.jp.domain.ilEvents.ILEventsObserver
import com.telnezo.jp.domain.ilEvents.OnILEvent
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimer
import com.telnezo.jp.domain.services.studyingTimer.StudyingTimerLogic

class ILStudyingTimerLogic(
    private val timer: StudyingTimer,
    private val account: Account,
    private var eventsOwner: EventsOwner?
) : StudyingTimerLogic, ILEventsObserver {

    init {
        eventsOwner?.subscribe(this)
    }

    /**
     * Clearing eventsOwner makes any later destroy call a no-op.
     */
    private fun destroy() {
        eventsOwner?.unsubscribe(this)
        eventsOwner = null
    }

    private var isAudioPlays: Boolean = false

    private var isForeground: Boolean = false

    private fun stopAndSend() {
        timer.stop()
        timer.sendData()
    }

    @OnILEvent(ILEvent.BACKGROUND)
    fun onApplicationBackground() {
        isForeground = false
        // If audio is still playing, the timer keeps running until onAudioNotPlays sees the app in
        // the background.
        if (!isAudioPlays) stopAndSend()
    }

    @OnILEvent(ILEvent.FOREGROUND)
    fun onApplicationForegroung() {
        isForeground = true
        // Unlike onAudioPlays, returning to the foreground starts the timer only for an authorized
        // account.
        if (account.isAuthorized) {
            timer.start()
        }
    }

    @OnILEvent(ILEvent.AUDIO_NOT_PLAYS)
    fun onAudioNotPlays() {
        isAudioPlays = false
        // This is the second half of the background rule: stop only if the app has also left the
        // foreground.
        if (!isForeground) stopAndSend()
    }


    @OnILEvent(ILEvent.AUDIO_PLAYS)
    fun onAudioPlays() {
        timer.start()
        isAudioPlays = true
    }

    @OnILEvent(ILEvent.LOGIN)
    fun onLogin() {
        timer.start()
    }

    @OnILEvent(ILEvent.LOGOUT)
    fun onLogout() {
        // Logout stops the timer without calling sendData, unlike the pre-password-change path.
        timer.stop()
        destroy()
    }

    @OnILEvent(ILEvent.PASSWORD_CHANGED)
    fun onPasswordChanged() {
        timer.start()
    }

    @OnILEvent(ILEvent.PRE_PASSWORD_CHANGED)
    fun onPrePasswordChanged() {
        stopAndSend()
        destroy()
    }

}
