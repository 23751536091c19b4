/*
 * Forwards the observed lifecycle's callbacks to the owner as events: ON_STOP sends
 * ILEvent.BACKGROUND and ON_START sends ILEvent.FOREGROUND through onEvent.
 */
package com.telnezo.jp.domain.ilEvents

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleObserver(private val iLEventsOwner: EventsOwner) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        iLEventsOwner.onEvent(ILEvent.BACKGROUND)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        iLEventsOwner.onEvent(ILEvent.FOREGROUND)
    }

}
