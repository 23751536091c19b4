/*
 * Volatile stop flag polled by a download loop, with a slot for any error it caught.
 */
package com.telnezo.jp.core.data.networking.downloading

class DownloadInterrupter {
    var error: Throwable? = null
    @Volatile
    private var isNeedToInterrupt = false

    fun interrupt() {
        isNeedToInterrupt = true
    }

    fun isInterrupted() = isNeedToInterrupt
    fun isThereError() = error != null
}
