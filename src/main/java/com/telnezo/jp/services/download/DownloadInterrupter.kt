/*
 * Holds a cancel flag and the most recent error so a caller and a running download can signal each
 * other; once set, the flag cannot be cleared.
 */
package com.telnezo.jp.services.download

class DownloadInterrupter {
    private var lastError: Throwable? = null
    val error: Throwable?
        get() = lastError
    var isCancelled: Boolean = false
    private set

    fun cancel() {
        isCancelled = true
    }

    fun hasError(): Boolean {
        return error != null
    }

    fun setError(error: Throwable) {
        lastError = error
    }
}
