/*
 * Contract for the lesson download queue. Listeners subscribe for changes, and items are added,
 * updated or removed by path and lesson ids. The current item advances through
 * deleteCurrentAndGetNext, suspended items can be resumed, and the contents can be loaded from the
 * database.
 */
package com.telnezo.jp.domain.services.download.lessons

import androidx.annotation.CheckResult
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import kotlin.Pair

interface DownloadingQueue {

    @CheckResult
    fun subscribe(listener: DownloadingQueueListener): Unsubscriber
    fun unsubscribe(listener: DownloadingQueueListener)

    fun getItems(): List<DownloadingLesson>

    fun updateItem(lesson: DownloadingLesson)
    fun addItem(lesson: DownloadingLesson)
    fun addItems(lessons: List<DownloadingLesson>)

    fun deleteItem(pathId: Int, lessonId: Int)
    fun deleteItems(lessons: List<Pair<Int, Int>>)
    fun deleteCurrentAndGetNext(): DownloadingLesson?

    fun getCurrentItem(): DownloadingLesson?
    fun getCurrentActiveItem(): DownloadingLesson?
    fun getNextActiveItem(): DownloadingLesson?
    fun getItem(pathId: Int, lessonId: Int): DownloadingLesson?

    fun clearItems()
    fun getSize(): Int

    fun unsuspendItems()
    fun hasSuspendedItems(): Boolean

    fun isContains(pathId: Int, lessonId: Int): Boolean
    fun isContainsOnTheFirstPlace(pathId: Int, lessonId: Int): Boolean

    fun loadFromDb(): List<DownloadingLesson>

    /**
     * Binds a queue to a listener, so the caller can unsubscribe without keeping both.
     */
    class Unsubscriber(
        private val queue: DownloadingQueue,
        private val listener: DownloadingQueueListener
    ) {
        fun unsubscribe() {
            queue.unsubscribe(listener)
        }
    }
}
