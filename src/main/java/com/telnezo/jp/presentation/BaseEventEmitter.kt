/*
 * Declares an event emitter that registers, removes and clears BaseEventListener instances and
 * emits BaseEvent values.
 */
package com.telnezo.jp.presentation

import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.presentation.screens.BaseEventListener

interface BaseEventEmitter {
    fun registerEventListener(listener: BaseEventListener)

    fun removeEventListener(listener: BaseEventListener)

    fun emitEvent(event: BaseEvent)

    fun clearEventListeners()
}
