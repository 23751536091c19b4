package com.telnezo.jp.services.myTeacher

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Keeps the unread count of the tutor chat: it fetches the counts on subscription and again on
 * every new chat event, and lowers them as the student reads messages and notifications.
 */
class MTUnreadObserver(
    private val newEventsObserver: MTNewEventsObserver,
    private val unreadFetcher: MTUnreadFetcher
) {
    private val counts = BehaviorSubject.createDefault(MTUnreadCounts())

    /** The total unread count last known. */
    val lastCount: Int get() = counts.value?.total ?: 0

    /** The total unread count, now and on every change. */
    val count: Observable<Int>
        get() = counts.map { it.total }.distinctUntilChanged().mergeWith(
            Observable.merge(
                Observable.just(emptyList()),
                newEventsObserver.newEvents().filter { events -> events.any { it in COUNTED_EVENTS } }
            ).switchMapSingle { unreadFetcher.fetch() }.doOnNext(counts::onNext).ignoreElements()
        )

    fun markMessagesAsRead() = update { it.copy(messages = 0) }
    fun decrementAlert() = update { it.copy(alerts = (it.alerts - 1).coerceAtLeast(0)) }
    fun decrementAnnouncement() = update { it.copy(announcements = (it.announcements - 1).coerceAtLeast(0)) }
    fun decrementReminder() = update { it.copy(reminders = (it.reminders - 1).coerceAtLeast(0)) }
    fun decrementAssignment() = update { it.copy(assignments = (it.assignments - 1).coerceAtLeast(0)) }

    private fun update(change: (MTUnreadCounts) -> MTUnreadCounts) {
        counts.onNext(change(counts.value ?: MTUnreadCounts()))
    }

    private companion object {
        val COUNTED_EVENTS = setOf("chat_message", "notification", "assignment")
    }
}
