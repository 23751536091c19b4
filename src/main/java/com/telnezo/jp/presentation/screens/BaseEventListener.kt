package com.telnezo.jp.presentation.screens

import com.telnezo.jp.core.presentation.mvvm.BaseEvent

/** Receives the events a [com.telnezo.jp.presentation.BaseEventEmitter] emits. */
interface BaseEventListener {
    fun addEvent(event: BaseEvent)

    fun removeEvent(event: BaseEvent)

    fun clearEvents()
}
