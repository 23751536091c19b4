/*
 * Callback that receives the Throwable from a failed lesson download.
 */
package com.telnezo.jp.domain.services.download.lessons

interface OnDownloadingErrorListener {
    fun onDownloadingError(e: Throwable)
}
