/*
 * Contract for dispatching an ILEvent and managing ILEventsObserver subscriptions.
 */
package com.telnezo.jp.domain.ilEvents

interface EventsOwner {
    fun onEvent(event: ILEvent)
    fun subscribe(observer: ILEventsObserver)
    fun unsubscribe(observer: ILEventsObserver)
}
