/*
 * Queue event callbacks; all three have empty defaults, so implementers override only what they
 * need.
 */
package com.telnezo.jp.domain.services.download.lessons

import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson

interface DownloadingQueueListener {

    /**
     * Defaults to the class name, so instances of one class share an id.
     */
    val listenerId: String
        get() {
        return this.javaClass.name
    }

    fun onQueueChanged(items: MutableList<DownloadingLesson>) {}

    fun onItemDownloaded(items: DownloadingLesson) {}

    fun onItemChanged(downloadingLesson: DownloadingLesson?) {}
}
