/*
 * Tests MTUnreadObserver, fed by a PublishSubject of event names and an MTUnreadFetcher over
 * dynamic proxies of MyTeacherService and Permissions. The proxies read the mutable fields
 * unreadMessages and chatAvailable on every call, so a test changes what the next fetch sees by
 * assigning them. Any service method not listed throws UnsupportedOperationException, which fails
 * a test that reaches it.
 */
package com.telnezo.jp.services.myTeacher

import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService
import com.telnezo.jp.services.myTeacher.models.Notification
import com.telnezo.jp.services.myTeacher.models.UnreadMessagesResponse
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class MTUnreadObserverTest {
    private val events = PublishSubject.create<List<String>>()
    private var unreadMessages = 2
    private var chatAvailable = true

    /**
     * Of the two notifications built below, only the one with readed 0 adds to the count, as the
     * expected 3 shows.
     */
    private fun notification(id: String, type: String, readed: Int) =
        Notification(id, "m", null, type, 0L, readed, null)

    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyTeacherService::class.java)) { _, m, _ ->
        when (m.name) {
            "isAuthorized" -> true
            "amITeacher" -> false
            "getUnreadMessages" -> Single.just(UnreadMessagesResponse(unreadMessages))
            "getNotifications" -> Single.just(listOf(notification("1", "Alert", 0), notification("2", "Reminder", 1)))
            "getNotificationsAssignment" -> Single.just(emptyList<Any>())
            else -> throw UnsupportedOperationException(m.name)
        }
    } as MyTeacherService

    /**
     * Every permission other than isMyTeacherAvailable answers false.
     */
    private val permissions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Permissions::class.java)) { _, m, _ ->
        if (m.name == "isMyTeacherAvailable") chatAvailable else false
    } as Permissions

    private val observer = MTUnreadObserver(
        object : MTNewEventsObserver { override fun newEvents() = events },
        MTUnreadFetcher(service, permissions)
    )

    @Test
    fun countsFollowChatEventsAndReading() {
        // test() subscribes and records every value the count emits, starting with the initial 0.
        val counts = observer.count.test()
        assertEquals(3, observer.lastCount) // 2 messages and 1 unread alert

        unreadMessages = 5
        // An edit_message event triggers no refetch, so the count stays 3 although the server now
        // reports 5 messages.
        events.onNext(listOf("edit_message"))
        assertEquals(3, observer.lastCount)
        // A chat_message event refetches: 5 messages plus 1 unread alert gives 6.
        events.onNext(listOf("chat_message"))
        assertEquals(6, observer.lastCount)

        observer.decrementAlert()
        // The first decrement takes the one alert off (6 to 5); the second adds no value, as the
        // recorded 0, 3, 6, 5, 0 shows, and markMessagesAsRead then clears the messages.
        observer.decrementAlert()
        observer.markMessagesAsRead()
        assertEquals(0, observer.lastCount)
        counts.assertValues(0, 3, 6, 5, 0)
    }

    @Test
    fun withoutTutorChatNothingIsUnread() {
        // With the permission off, no count beyond the initial 0 is emitted.
        chatAvailable = false
        observer.count.test().assertValues(0)
        assertEquals(0, observer.lastCount)
    }
}
