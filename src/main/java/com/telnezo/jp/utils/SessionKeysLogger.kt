package com.telnezo.jp.utils

/**
 * Sends the keys that describe the current session to the crash reports.
 */
interface SessionKeysLogger {
    fun sendSessionKeys()
}
