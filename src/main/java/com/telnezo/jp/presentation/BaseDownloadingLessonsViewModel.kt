/*
 * Base view model that listens to a downloading queue for as long as it lives. It subscribes
 * itself when constructed and unsubscribes when cleared, so subclasses only implement the listener
 * callbacks.
 */
package com.telnezo.jp.presentation

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.core.presentation.mvvm.BaseViewModel
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueueListener
import com.telnezo.jp.utils.CoroutineDispatchers

abstract class BaseDownloadingLessonsViewModel<T : BaseState>(
    private val downloadingQueue: DownloadingQueue,
    dispatchers: CoroutineDispatchers = CoroutineDispatchers()
) : BaseViewModel<T>(dispatchers), DownloadingQueueListener {

    init {
        downloadingQueue.subscribe(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribing here stops the queue from holding or calling a view model that has been
        // cleared.
        downloadingQueue.unsubscribe(this)
    }

}
