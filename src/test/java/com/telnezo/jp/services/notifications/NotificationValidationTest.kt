/*
 * Tests how FirebaseNotificationHandlerImpl routes pushes through its validator and viewer pairs.
 * Each viewer records its name when shown, except "broken", which throws. The validators'
 * dependencies are proxies that throw on any call, so a validator that touches them while handling
 * these pushes fails the test. The logger proxy records the last argument of each log call, which
 * lets the failure message be checked.
 */
package com.telnezo.jp.services.notifications

import com.google.firebase.messaging.RemoteMessage
import com.telnezo.jp.core.domain.account.Account
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationValidator
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationValidator
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherNotificationValidator
import com.telnezo.jp.utils.Logger
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationValidationTest {
    /**
     * Builds a proxy of T whose every method throws UnsupportedOperationException.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as T

    private val logged = mutableListOf<String>()
    private val shown = mutableListOf<String>()

    private fun viewer(name: String) = object : FirebaseNotificationViewer {
        override fun show(message: RemoteMessage) {
            if (name == "broken") throw IllegalStateException("no channel")
            shown += name
        }
    }

    private val handler = FirebaseNotificationHandlerImpl(
        subscribers = listOf(
            MyTeacherNotificationValidator(unused(), unused<Language>()) to viewer("tutor"),
            CampaignNotificationValidator(unused<Account>(), unused()) to viewer("broken"),
            AssignmentNotificationValidator(unused(), unused()) to viewer("assignment"),
        ),
        logger = Proxy.newProxyInstance(Logger::class.java.classLoader, arrayOf(Logger::class.java)) { _, m, args ->
            if (m.name == "log") logged += args.last().toString(); null
        } as Logger
    )

    /**
     * Carries only data fields, no notification part.
     */
    private fun push(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build()

    @Test
    fun eachPushReachesOnlyTheViewerOfItsType() {
        // Only the first two pushes carry notification_type all101 and are shown, each once, in
        // the order handled; the third (type "other") and the fourth (no notification_type) reach
        // no viewer.
        handler.handle(push("notification_type" to "all101", "type" to "assignment_graded", "assignment_id" to "7"))
        handler.handle(push("notification_type" to "all101", "type" to "chat_message"))
        handler.handle(push("notification_type" to "other", "type" to "chat_message"))
        handler.handle(push("type" to "assignment_graded"))
        assertEquals(listOf("assignment", "tutor"), shown)
    }

    @Test
    fun aFailingViewerIsLogged() {
        // The campaign push reaches the throwing viewer; handle does not rethrow, and the
        // exception's message is logged after a fixed prefix.
        handler.handle(push("notification_type" to "all101", "type" to "campaign"))
        assertEquals(emptyList<String>(), shown)
        assertEquals(listOf("Error while trying to show FirebaseNotification: no channel"), logged)
    }
}
