package com.telnezo.jp.services.myTeacher

import com.telnezo.jp.core.domain.account.Permissions
import com.telnezo.jp.domain.services.myTeacher.MyTeacherService
import com.telnezo.jp.services.myTeacher.models.Notification
import io.reactivex.Single

/**
 * Unread counts of the tutor chat: messages, notifications by kind, and assignments.
 */
data class MTUnreadCounts(
    val messages: Int = 0,
    val alerts: Int = 0,
    val announcements: Int = 0,
    val reminders: Int = 0,
    val assignments: Int = 0
) {
    val total get() = messages + alerts + announcements + reminders + assignments
}

/**
 * Fetches the unread counts from the tutor-chat server. Without access to the tutor chat all
 * counts are 0; a student who is not logged in yet is logged in first.
 */
class MTUnreadFetcher(
    private val service: MyTeacherService,
    private val permissions: Permissions
) {
    fun fetch(): Single<MTUnreadCounts> {
        if (!permissions.isMyTeacherAvailable()) return Single.just(MTUnreadCounts())
        val login = if (service.isAuthorized()) Single.just(Unit) else service.login().map { }
        return login.flatMap {
            if (service.amITeacher()) return@flatMap Single.just(MTUnreadCounts())
            Single.zip(
                service.getUnreadMessages(),
                service.notifications,
                service.notificationsAssignment
            ) { unread, notifications, assignments ->
                val unreadNotifications = notifications.filter { it.readed == 0 }
                MTUnreadCounts(
                    messages = unread.count,
                    alerts = unreadNotifications.count(Notification::isAlert),
                    announcements = unreadNotifications.count(Notification::isAnnouncment),
                    reminders = unreadNotifications.count(Notification::isReminder),
                    assignments = assignments.count { it.readed == 0 }
                )
            }
        }
    }
}
