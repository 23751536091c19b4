package com.telnezo.jp.presentation.screens.myTeacher

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnezo.jp.R
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.TutorJobsSession.EMAIL
import com.telnezo.jp.TutorJobsSession.app
import com.telnezo.jp.TutorJobsSession.texts
import com.telnezo.jp.TutorJobsSession.waitFor
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.myTeacher.about.MtAboutTutorFragment
import com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.VoiceRecorderView
import com.telnezo.jp.presentation.screens.myTeacher.help.MyTeacherHelpListFragment
import com.telnezo.jp.presentation.screens.myTeacher.notifications.MyTeacherNotificationMessageFragment
import com.telnezo.jp.presentation.screens.myTeacher.notifications.MyTeacherNotificationsListFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/** J20: the tutor chat against the local tutor-chat server, which also plays the tutor's side. */
@RunWith(RobolectricTestRunner::class)
class TutorChatJobTest {

    @After
    fun stop() = TutorJobsSession.stop()

    private fun file(name: String, url: String) = File(app.cacheDir, name).apply { writeBytes(URL(url).readBytes()) }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** A finger on the middle of the row that shows [text] on [page]. */
    private fun tapRow(page: View, text: String) {
        val label = all(page).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }
        val row = generateSequence(label as View) { it.parent as? View }.first { it.hasOnClickListeners() }
        val at = IntArray(2).also(row::getLocationInWindow)
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            row.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + row.width / 2f, at[1] + row.height / 2f, 0))
        }
        AccountDriver.settle()
    }

    /** The texts shown on [page] that have no size or lie over another of its texts. */
    private fun crowded(page: View): List<String> {
        val shown = all(page).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }
            .map { v -> IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } to v.text.toString() }
        return shown.filterIndexed { i, (r, _) -> r.isEmpty || shown.filterIndexed { j, _ -> j != i }.any { Rect.intersects(r, it.first) } }.map { it.second }
    }

    @Test
    fun chatMessagesMediaTutorPageAndNotifications() {
        val account = TutorJobsSession.signIn()
        val tutor = TutorJobsSession.server.state()
        tutor.tutorMessage(EMAIL, "Konnichiwa! I am your tutor.")
        tutor.notify(EMAIL, "Announcement", "Class moved to Friday", "Schedule")
        val chat = { account.chat!!.messages.map { it.role to it.text } }

        val screen = TutorJobsSession.launch<MyTeacherActivity>(Intent(app, MyTeacherActivity::class.java))
        waitFor("the chat screen") { screen.supportFragmentManager.findFragmentById(R.id.container) is MyTeacherChatFragment }
        val list = screen.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        // The texts the chat list shows.
        fun shown() = texts(list)
        waitFor("the tutor's message in the chat", seen = { shown() }) { "Konnichiwa! I am your tutor." in shown() }
        assertEquals(true, shown().contains("Yuki Tanaka"))
        waitFor("the unread notification count") { screen.requireViewById<TextView>(R.id.notificationsCounter).text.toString() == "1" }

        // Typed and sent; the tutor's answer that came in meanwhile is received with it.
        tutor.tutorMessage(EMAIL, "How was your week?")
        val field = screen.requireViewById<View>(R.id.messageBar).requireViewById<EditText>(R.id.text)
        val send = screen.requireViewById<View>(R.id.messageBar).requireViewById<View>(R.id.send)
        field.setText("I studied every day")
        send.performClick()
        waitFor("both messages in the chat", seen = { shown() }) { shown().containsAll(listOf("I studied every day", "How was your week?")) }
        assertEquals("student" to "I studied every day", chat().last())

        // Edited through the long-press menu's Edit.
        all(list).filterIsInstance<TextView>().first { it.text.toString() == "I studied every day" }.performLongClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.edit).performClick()
        assertEquals("I studied every day", field.text.toString())
        field.setText("I studied almost every day")
        send.performClick()
        waitFor("the edit on the server") { account.chat!!.messages.any { it.edited && it.text == "I studied almost every day" } }
        waitFor("the edit in the chat", seen = { shown() }) { "I studied almost every day" in shown() && "I studied every day" !in shown() }

        // A picture and a video picked from the files, each confirmed in the picker's Send dialog.
        fun pick(button: Int, picked: File) {
            screen.requireViewById<View>(R.id.messageBar).requireViewById<View>(R.id.attach).performClick()
            ShadowDialog.getLatestDialog().requireViewById<View>(button).performClick()
            val request = shadowOf(screen).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            AccountDriver.settle()
            screen.requireViewById<View>(R.id.imageVideoPicker).requireViewById<View>(R.id.send).performClick()
            AccountDriver.press(DialogInterface.BUTTON_POSITIVE)
        }
        pick(R.id.picture_button, file("photo.png", "http://127.0.0.1:8765/media/japanese/image/tutor.png"))
        waitFor("the image message") { chat().any { it.second.startsWith("[image original=http://127.0.0.1:8765/uploads/chat/") } }
        pick(R.id.video_button, file("clip.mp4", "http://127.0.0.1:8765/media/japanese/lesson/1101/video.wav"))
        waitFor("the video message") { chat().any { it.second.startsWith("[video original=http://127.0.0.1:8765/uploads/chat/") } }
        // A voice message as the recorder hands its recording over.
        screen.requireViewById<VoiceRecorderView>(R.id.voiceRecorder).onSendVoice!!
            .invoke(file("voice.wav", "http://127.0.0.1:8765/media/japanese/word/1001.wav").path)
        waitFor("the voice message") { chat().any { it.second.startsWith("[audio original=http://127.0.0.1:8765/uploads/chat/") } }

        // The tutor's page from the toolbar title, rated four stars for the first quality.
        screen.requireViewById<View>(R.id.toolbarTitle).performClick()
        waitFor("the tutor's page") { screen.supportFragmentManager.fragments.any { it is MtAboutTutorFragment } }
        val about = screen.supportFragmentManager.fragments.filterIsInstance<MtAboutTutorFragment>().single().requireView()
        assertEquals(true, texts(about).any { it.contains("Yuki") })
        assertEquals(emptyList<String>(), crowded(about))
        val bars = all(about).filterIsInstance<LinearLayout>().filter { v -> v.childCount == 5 && (0 until 5).all { v.getChildAt(it) is ImageView } }
        bars.first().getChildAt(3).performClick()
        waitFor("the rating on the server") { account.chat!!.ratings.values.contains(4) }
        screen.onBackPressed()

        // The notifications list from the toolbar; the notification opened and marked read.
        screen.requireViewById<View>(R.id.notificationsButton).performClick()
        waitFor("the notifications list") { screen.supportFragmentManager.fragments.any { it is MyTeacherNotificationsListFragment } }
        val notifications = screen.supportFragmentManager.fragments.filterIsInstance<MyTeacherNotificationsListFragment>().single().requireView()
        waitFor("the notification listed", seen = { texts(notifications) }) { texts(notifications).containsAll(listOf("Announcement", "Schedule")) }
        all(notifications).filterIsInstance<RecyclerView>().single().getChildAt(0).performClick()
        waitFor("the notification opened") { screen.supportFragmentManager.fragments.any { it is MyTeacherNotificationMessageFragment } }
        val opened = screen.supportFragmentManager.fragments.filterIsInstance<MyTeacherNotificationMessageFragment>().single().requireView()
        assertEquals(true, texts(opened).contains("Class moved to Friday"))
        assertEquals(emptyList<String>(), crowded(opened))
        opened.requireViewById<View>(R.id.button).performClick()
        waitFor("the notification read") { account.chat!!.notifications.single().get("readed").asInt == 1 }
        waitFor("the unread count cleared") { !screen.requireViewById<View>(R.id.notificationsCounter).isShown }

        // The help list from the toolbar's help icon; a question opened shows its answer under it.
        val helpIcon = screen.requireViewById<View>(R.id.helpButton)
        assertEquals(true, helpIcon.isShown && helpIcon.width > 0 && helpIcon.height > 0)
        helpIcon.performClick()
        waitFor("the help list") { screen.supportFragmentManager.fragments.any { it is MyTeacherHelpListFragment } }
        AccountDriver.settle()
        val help = screen.supportFragmentManager.fragments.filterIsInstance<MyTeacherHelpListFragment>().single().requireView()
        assertEquals(true, texts(help).containsAll(listOf("Help", "How do I take an assignment?")))
        assertEquals(emptyList<String>(), crowded(help))
        tapRow(help, "How do I take an assignment?")
        assertEquals(listOf("Help", "How do I take an assignment?", "Open an assignment from the chat to take it."), texts(help))
        assertEquals(emptyList<String>(), crowded(help))
    }

    @Test
    fun tutorsNewMessageReachesTheOpenChatThroughTheEventPoll() {
        TutorJobsSession.signIn()
        val tutor = TutorJobsSession.server.state()
        tutor.tutorMessage(EMAIL, "Konnichiwa!")
        // The poll's 20-second clock, advanced by the test.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val screen = TutorJobsSession.launch<MyTeacherActivity>(Intent(app, MyTeacherActivity::class.java))
            fun shown() = screen.supportFragmentManager.findFragmentById(R.id.container)?.view?.let { texts(it) }.orEmpty()
            waitFor("the chat", seen = { shown() }) { "Konnichiwa!" in shown() }
            // The first polls sign in to the events table and read its latest event.
            repeat(3) { clock.advanceTimeBy(20, TimeUnit.SECONDS); AccountDriver.settle() }
            tutor.tutorMessage(EMAIL, "Did you listen to the new lesson?")
            AccountDriver.settle()
            assertEquals(false, "Did you listen to the new lesson?" in shown())
            clock.advanceTimeBy(20, TimeUnit.SECONDS)
            // The chat's fetch also runs on that clock's scheduler, without waiting.
            waitFor("the new message in the chat", seen = { shown() }) { clock.triggerActions(); "Did you listen to the new lesson?" in shown() }
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun blankMessageIsNotSent() {
        val account = TutorJobsSession.signIn()
        TutorJobsSession.server.state().tutorMessage(EMAIL, "Konnichiwa!")
        val screen = TutorJobsSession.launch<MyTeacherActivity>(Intent(app, MyTeacherActivity::class.java))
        waitFor("the chat") { screen.supportFragmentManager.findFragmentById(R.id.container)?.view?.let { "Konnichiwa!" in texts(it) } == true }
        val bar = screen.requireViewById<View>(R.id.messageBar)
        bar.requireViewById<EditText>(R.id.text).setText(" \n ")
        bar.requireViewById<View>(R.id.send).performClick()
        AccountDriver.settle()
        assertEquals(listOf("tutor"), account.chat!!.messages.map { it.role })
        assertEquals(" \n ", bar.requireViewById<EditText>(R.id.text).text.toString())
    }
}
