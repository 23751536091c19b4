/*
 * Runs the app's messaging service end to end against the stub server behind TutorJobsSession. It
 * signs in, builds AppFirebaseMessagingService through Robolectric, hands it a new token and four
 * pushes, then reads the posted notifications from the NotificationManager shadow. The graded
 * notification's tap is then followed through MainActivity into AssignmentsActivity until the
 * results screen shows. A fixed screen size and native graphics apply to the whole class.
 */
package com.telnezo.jp.services.notifications

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.assignments.AssignmentsActivity
import com.telnezo.jp.assignments.R
import com.telnezo.jp.assignments.screens.ResultsFragment
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import com.telnezo.jp.presentation.screens.upgrade.UpgradeAccountActivity
import com.telnezo.jp.services.notifications.assignments.AssignmentNotificationViewer
import com.telnezo.jp.services.notifications.campaign.CampaignNotificationViewer
import com.telnezo.jp.services.notifications.myTeacher.MyTeacherFirebaseNotificationViewer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Pushes handed to the app's messaging service as Firebase hands them over. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PushNotificationsJobTest {

    /**
     * Ends the session after each test so the next one starts from a fresh sign-in.
     */
    @After
    fun stop() = TutorJobsSession.stop()

    /** The bundle form in which FCM delivers a notification message with data. */
    private fun push(type: String, title: String, vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        // The message id is built from the title, so each push in a test is distinct.
        putString("google.message_id", "m-$title")
        // The gcm.n keys carry the notification part: title and body, from which the check below
        // expects "body of" plus the title.
        putString("gcm.n.e", "1")
        putString("gcm.n.title", title)
        putString("gcm.n.body", "body of $title")
        // The fields after the notification part are data, routed as
        // FirebaseNotificationHandlerImpl in NotificationValidationTest routes them.
        putString("notification_type", "all101")
        putString("type", type)
        data.forEach { (k, v) -> putString(k, v) }
    })

    @Test
    fun eachPushIsShownAndOpensItsScreenAndANewTokenReachesTheServer() {
        val account = TutorJobsSession.signIn()
        // create() runs the service's onCreate before any message is handed to it.
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()

        service.onNewToken("push-token-1")
        // The token reaches the server asynchronously, so the test polls instead of asserting at
        // once.
        TutorJobsSession.waitFor("the token on the server") { account.pushTokens.contains("push-token-1") }

        // Puts grades for assignment 1502 on the server (4 and 5 for its two items, with
        // feedback), so that its results exist when the notification is tapped.
        TutorJobsSession.server.state().tutorGrade(TutorJobsSession.EMAIL, 1502, mapOf(15021 to 4f, 15022 to 5f), "Well done")
        // Two graded pushes in a row: the second one's notification replaces the first, tap included.
        service.onMessageReceived(push("assignment_graded", "Greetings Check was graded", "assignment_id" to "1501"))
        service.onMessageReceived(push("assignment_graded", "Speak About Food was graded", "assignment_id" to "1502"))
        service.onMessageReceived(push("campaign", "Spring sale"))
        service.onMessageReceived(push("chat_message", "Yuki Tanaka"))

        val shown = shadowOf(TutorJobsSession.app.getSystemService(NotificationManager::class.java))
        // Checks title, body and the activity that the content intent starts.
        fun check(id: Int, title: String, screen: Class<*>) = shown.getNotification(id).also {
            assertEquals(title, it.extras.getString(Notification.EXTRA_TITLE))
            assertEquals("body of $title", it.extras.getString(Notification.EXTRA_TEXT))
            assertEquals(screen.name, shadowOf(it.contentIntent).savedIntent.component!!.className)
        }
        val graded = check(AssignmentNotificationViewer.NOTIFICATION_ID, "Speak About Food was graded", MainActivity::class.java)
        check(CampaignNotificationViewer.NOTIFICATION_ID, "Spring sale", UpgradeAccountActivity::class.java)
        check(MyTeacherFirebaseNotificationViewer.NOTIFICATION_ID, "Yuki Tanaka", MyTeacherActivity::class.java)
        // Four pushes give three notifications because both graded pushes share one id.
        assertEquals(3, shown.size())

        // The graded assignment's tap, as the system sends it, opens the second one on its results.
        graded.contentIntent.send()
        // The intent started by sending the PendingIntent is launched as MainActivity.
        val main = TutorJobsSession.launch<MainActivity>(shadowOf(TutorJobsSession.app).nextStartedActivity)
        val assignment = TutorJobsSession.launch<AssignmentsActivity>(AccountDriver.next(main))
        // The shown screen is the first child fragment of the fragment in main_content.
        fun current() = assignment.supportFragmentManager.findFragmentById(R.id.main_content)?.childFragmentManager?.fragments?.firstOrNull()
        TutorJobsSession.waitFor("the results", seen = { current() }) {
            current() is ResultsFragment && "Speak About Food" in TutorJobsSession.texts(assignment)
        }
        User.look()
    }
}
