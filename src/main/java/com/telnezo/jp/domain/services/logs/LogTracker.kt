/*
 * Contract for an event log that records EventEntity items and can send, clear or destroy them.
 */
package com.telnezo.jp.domain.services.logs

interface LogTracker {
    fun initLog(force: Boolean = true)
    fun trackEvent(record: EventEntity)
    fun sendLog()
    fun clearLog()
    fun destroyLog()
}
