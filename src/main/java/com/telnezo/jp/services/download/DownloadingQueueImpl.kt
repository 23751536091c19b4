/*
 * Keeps an in-memory download queue of lessons for one account and language, mirrors it into a DAO
 * table, and reports changes to weakly held listeners. Every public method takes the instance's
 * monitor, so queue edits, scheduling of DAO writes and listener callbacks happen in one critical
 * section. Adding and removing change the list first, then launch a coroutine on the default
 * dispatcher to insert or delete the row, then notify listeners. Clearing calls the DAO directly
 * on the caller's thread. The head of the list is the current item, and rotation moves it to the
 * tail to skip suspended entries.
 */
package com.telnezo.jp.services.download

import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.data.database.dao.download.DownloadingLessonDao
import com.telnezo.jp.data.database.dao.download.DownloadingLessonEntity
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueueListener
import java.lang.ref.WeakReference
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadingQueueImpl(
    val account: Account,
    val language: Language,
    val dao: DownloadingLessonDao
): DownloadingQueue {

    /**
     * Order is download order, and index 0 is the current item. Every access here also holds the
     * instance lock, on top of the synchronized wrapper.
     */
    private val queue =
        Collections.synchronizedList(mutableListOf<DownloadingLesson>())

    /**
     * Listeners are held weakly, so one with no other strong reference yields null and is skipped
     * during notification.
     */
    private val listeners = Collections.synchronizedSet(hashSetOf<WeakReference<DownloadingQueueListener>>())

    /**
     * Any earlier entry with the same listenerId is removed before adding, so subscribing again
     * replaces the entry instead of duplicating it.
     */
    override fun subscribe(listener: DownloadingQueueListener): DownloadingQueue.Unsubscriber {
        synchronized(this) {
            val id = listener.listenerId
            listeners.removeAll { it.get()?.listenerId == id }
            listeners.add(WeakReference(listener))
            return DownloadingQueue.Unsubscriber(this, listener)
        }
    }

    override fun unsubscribe(listener: DownloadingQueueListener) {
        synchronized(this) {
            val id = listener.listenerId
            listeners.removeAll { it.get()?.listenerId == id }
        }
    }

    override fun addItem(lesson: DownloadingLesson) {
        synchronized(this) {
            if (!containts(lesson)) {
                queue.add(lesson)
                insertToDao(lesson)
                notifyQueueChanged()
            }
        }
    }

    /**
     * Each lesson is checked against the queue as it has grown so far, so repeats within the list
     * are skipped too. Listeners get one queue-changed call even when nothing was added.
     */
    override fun addItems(lessons: List<DownloadingLesson>) {
        synchronized(this) {
            lessons.forEach {
                if (!containts(it)) {
                    queue.add(it)
                    insertToDao(it)
                }
            }
            notifyQueueChanged()
        }
    }

    /**
     * Matching uses isSameLesson, unlike the other lookups, which compare pathId and lessonId.
     */
    private fun containts(lesson: DownloadingLesson): Boolean {
        synchronized(this) {
            return queue.any { lesson.isSameLesson(it) }
        }
    }

    /**
     * The write runs later on a background coroutine and enters the same monitor again, which
     * Kotlin's synchronized allows.
     */
    private fun insertToDao(lesson: DownloadingLesson) {
        GlobalScope.launch(Dispatchers.Default) {
            synchronized(this@DownloadingQueueImpl) {
                // Only lessons still queued are stored, so a clear or delete made meanwhile holds.
                if (containts(lesson)) {
                    dao.insertDownloadingLesson(DownloadingLessonEntity(
                        lessonId = lesson.lessonId,
                        pathId = lesson.pathId,
                        login = account.login,
                        language = language.name,
                        lessonName = lesson.lessonName,
                        lessonNumberInPath = lesson.lessonNumberInPath,
                        categoryTitle = lesson.categoryTitle
                    ))
                }
            }
        }
    }

    /**
     * The row is deleted and the lesson stored again. The delete runs outside the lock, and the
     * insert happens only if the lesson is still queued at that moment.
     */
    private fun replaceInDao(lesson: DownloadingLesson) {
        GlobalScope.launch(Dispatchers.Default) {
            dao.deleteDownloadingLesson(
                lessonId = lesson.lessonId,
                pathId = lesson.pathId,
                login = account.login,
                language = language.name
            )
            insertToDao(lesson)
        }
    }

    /**
     * Unlike the other DAO writes, the clear runs synchronously on the calling thread while the
     * lock is held.
     */
    override fun clearItems() {
        synchronized(this) {
            queue.clear()
            dao.clear(account.login, language.name)
            notifyQueueChanged()
        }
    }

    /**
     * Listeners get onItemDownloaded for the head before it is removed, then onQueueChanged
     * afterwards. The return value is the new head, which may be suspended, or null when the queue
     * ends up empty.
     */
    override fun deleteCurrentAndGetNext(): DownloadingLesson? {
        synchronized(this) {
            if (queue.isNotEmpty()) {
                notifyItemDownloaded(getCurrentItem()!!) //queue can't be empty here
                val lesson = queue.first()
                queue.removeAt(0)
                removeFromDao(lesson.pathId, lesson.lessonId)
                notifyQueueChanged()
            }
            return getCurrentItem()
        }
    }

    override fun deleteItem(pathId: Int, lessonId: Int) {
        synchronized(this) {
            queue.removeAll {
                it.pathId == pathId && it.lessonId == lessonId
            }
            removeFromDao(pathId, lessonId)
            notifyQueueChanged()
        }
    }

    /**
     * Each pair is (pathId, lessonId). A DAO delete is scheduled from inside the removal predicate
     * for every match, so pairs [(1, 5)] drop every queued item with path 1 and lesson 5 and
     * schedule one delete for each.
     */
    override fun deleteItems(lessons: List<Pair<Int, Int>>) {
        synchronized(this) {
            queue.removeAll {
                val res = lessons.any { l -> it.pathId == l.first && it.lessonId == l.second }
                if (res) {
                    removeFromDao(it.pathId, it.lessonId)
                }
                res
            }
            notifyQueueChanged()
        }
    }

    private fun removeFromDao(pathId: Int, lessonId: Int) {
        GlobalScope.launch(Dispatchers.Default) {
            dao.deleteDownloadingLesson(
                lessonId = lessonId,
                pathId = pathId,
                login = account.login,
                language = language.name
            )
        }
    }

    override fun getCurrentActiveItem(): DownloadingLesson? {
        synchronized(this) {
            return queue.firstOrNull { !it.isSuspended }
        }
    }

    override fun getCurrentItem(): DownloadingLesson? {
        synchronized(this) {
            return queue.firstOrNull()
        }
    }

    override fun getItem(pathId: Int, lessonId: Int): DownloadingLesson? {
        synchronized(this) {
            // Returns null when no item matches.
            return queue.firstOrNull { it.lessonId == lessonId && it.pathId == pathId }
        }
    }

    /**
     * Returns the live synchronized list itself, so callers see later queue changes through it.
     */
    override fun getItems(): List<DownloadingLesson> {
        synchronized(this) {
            return queue
        }
    }

    /**
     * Moves the head to the tail, then returns the first unsuspended item. With [A suspended, B]
     * the queue becomes [B, A] and B is returned; with [A, B suspended] it becomes [B, A] and A is
     * returned. Returns null when the queue is empty or every item is suspended.
     */
    override fun getNextActiveItem(): DownloadingLesson? {
        synchronized(this) {
            if (queue.isNotEmpty()) {
                getCurrentItem()!!
                // move the current item to the end of the queue
                queue.add(queue.removeAt(0))
                notifyQueueChanged()
            }
            return getCurrentActiveItem()
        }
    }

    override fun getSize(): Int {
        synchronized(this) {
            return queue.size
        }
    }

    override fun hasSuspendedItems(): Boolean {
        synchronized(this) {
            return queue.any { it.isSuspended }
        }
    }

    override fun isContains(pathId: Int, lessonId: Int): Boolean {
        synchronized(this) {
            return queue.any { it.lessonId == lessonId && it.pathId == pathId }
        }
    }

    override fun isContainsOnTheFirstPlace(pathId: Int, lessonId: Int): Boolean {
        synchronized(this) {
            val item = getCurrentItem()
            return item != null && item.pathId == pathId && item.lessonId == lessonId
        }
    }

    /**
     * Reads this account's and language's rows synchronously and without the lock. The queue is
     * not filled, so callers must add the result themselves.
     */
    override fun loadFromDb(): List<DownloadingLesson> {
        return dao.selectDownloadingLessons(
            login= account.login,
            language = language.name
        ).map {
            DownloadingLesson(
                lessonId = it.lessonId,
                pathId = it.pathId,
                lessonName = it.lessonName,
                lessonNumberInPath = it.lessonNumberInPath,
                categoryTitle = it.categoryTitle
            )
        }
    }

    /**
     * The flag is changed in place on the queued objects, and no notification is sent.
     */
    override fun unsuspendItems() {
        synchronized(this) {
            queue.forEach {
                it.isSuspended = false
            }
        }
    }

    /**
     * indexOf depends on DownloadingLesson's equality. A found slot is overwritten, its row is
     * rewritten and onItemChanged is sent; otherwise only onQueueChanged is sent.
     */
    override fun updateItem(lesson: DownloadingLesson) {
        synchronized(this) {
            val ind = queue.indexOf(lesson)
            if (ind != -1) {
                queue[ind] = lesson
                replaceInDao(lesson)
                notifyItemChanged(lesson)
            } else {
                notifyQueueChanged()
            }
        }
    }

    private fun notifyItemChanged(item: DownloadingLesson) {
        synchronized(this) {
            listeners.forEach {
                try { it.get()?.onItemChanged(item) } catch (e: Exception) {
                    // a failing listener must not stop the others
                }
            }
        }
    }

    private fun notifyItemDownloaded(item: DownloadingLesson) {
        synchronized(this) {
            listeners.forEach {
                try { it.get()?.onItemDownloaded(item) } catch (e: Exception) {
                    // a failing listener must not stop the others
                }
            }
        }
    }

    /**
     * Listeners receive the queue list itself, not a copy.
     */
    private fun notifyQueueChanged() {
        synchronized(this) {
            listeners.forEach {
                try { it.get()?.onQueueChanged(queue) } catch (e: Exception) {
                    // a failing listener must not stop the others
                }
            }
        }
    }

}
