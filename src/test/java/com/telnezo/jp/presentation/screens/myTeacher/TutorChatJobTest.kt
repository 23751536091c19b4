package com.telnezo.jp.presentation.screens.myTeacher

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telnezo.jp.R
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.TutorJobsSession.EMAIL
import com.telnezo.jp.TutorJobsSession.app
import com.telnezo.jp.TutorJobsSession.texts
import com.telnezo.jp.TutorJobsSession.waitFor
import com.telnezo.jp.di.myTeacher.MyTeacherComponent
import com.telnezo.jp.presentation.screens.myTeacher.about.MtAboutTutorFragment
import com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.ImageVideoPickerView
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.VoiceRecorderView
import com.telnezo.jp.presentation.screens.myTeacher.chat.view.messageBar.MessageBar
import com.telnezo.jp.presentation.screens.myTeacher.notifications.MyTeacherNotificationsListFragment
import com.telnezo.jp.services.myTeacher.models.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

/** J20: the tutor chat against the local tutor-chat server, which also plays the tutor's side. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TutorChatJobTest {

    @After
    fun stop() = TutorJobsSession.stop()

    private fun file(name: String, url: String) = File(app.cacheDir, name).apply { writeBytes(URL(url).readBytes()) }

    @Test
    fun chatMessagesMediaTutorPageAndNotifications() {
        val account = TutorJobsSession.signIn()
        val tutor = TutorJobsSession.server.state()
        tutor.tutorMessage(EMAIL, "Konnichiwa! I am your tutor.")
        tutor.notify(EMAIL, "Announcement", "Class moved to Friday", "Schedule")
        val chat = { account.chat!!.messages.map { it.role to it.text } }

        val screen = TutorJobsSession.launch<MyTeacherActivity>(Intent(app, MyTeacherActivity::class.java))
        waitFor("the chat screen") { screen.supportFragmentManager.findFragmentById(R.id.container) is MyTeacherChatFragment }
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.container) as MyTeacherChatFragment
        // The messages the chat list shows.
        fun shown() = fragment.messagesList.items.filterIsInstance<Message>().map { it.text }
        waitFor("the tutor's message in the chat", seen = { shown() }) { shown().contains("Konnichiwa! I am your tutor.") }
        waitFor("the unread notification count") { screen.requireViewById<TextView>(R.id.notificationsCounter).text.toString() == "1" }

        // Sent, and the tutor's answer that came in meanwhile is received with it.
        tutor.tutorMessage(EMAIL, "How was your week?")
        val bar = screen.requireViewById<MessageBar>(R.id.messageBar)
        bar.setText("I studied every day")
        bar.onSendClickListener!!.invoke()
        waitFor("both messages in the chat", seen = { shown() to chat() }) { shown().containsAll(listOf("I studied every day", "How was your week?")) }
        assertEquals("student" to "I studied every day", chat().last())

        // Edit through the long-press dialog's Edit.
        val mine = fragment.messagesList.items.filterIsInstance<Message>().first { it.isFromUser && it.text == "I studied every day" }
        fragment.onEditMessage!!.invoke(mine)
        bar.setText("I studied almost every day")
        bar.onSendClickListener!!.invoke()
        waitFor("the edit on the server") { account.chat!!.messages.any { it.edited && it.text == "I studied almost every day" } }

        // An image and a video picked, and a voice message as the recorder hands it over.
        // (as onActivityResult hands the picked file to the picker, and its Send dialog's Send answers)
        val picker = screen.requireViewById<ImageVideoPickerView>(R.id.imageVideoPicker)
        picker.imagePath = Uri.fromFile(file("photo.png", "http://127.0.0.1:8765/media/japanese/image/tutor.png"))
        picker.onClickSend!!.invoke()
        waitFor("the image message") { chat().any { it.second.startsWith("[image original=http://127.0.0.1:8765/uploads/chat/") } }
        picker.setVideo(Uri.fromFile(file("clip.mp4", "http://127.0.0.1:8765/media/japanese/lesson/1101/video.wav")),
            MyTeacherComponent.get().getVideoHelper())
        picker.onClickSend!!.invoke()
        waitFor("the video message") { chat().any { it.second.startsWith("[video original=http://127.0.0.1:8765/uploads/chat/") } }
        screen.requireViewById<VoiceRecorderView>(R.id.voiceRecorder).onSendVoice!!
            .invoke(file("voice.wav", "http://127.0.0.1:8765/media/japanese/word/1001.wav").path)
        waitFor("the voice message") { chat().any { it.second.startsWith("[audio original=http://127.0.0.1:8765/uploads/chat/") } }

        // The tutor's page from the toolbar title, rated four stars for the first quality.
        screen.requireViewById<View>(R.id.toolbarTitle).performClick()
        waitFor("the tutor's page") { screen.supportFragmentManager.fragments.any { it is MtAboutTutorFragment } }
        val about = screen.supportFragmentManager.fragments.filterIsInstance<MtAboutTutorFragment>().single().requireView()
        assertEquals(true, texts(about).any { it.contains("Yuki") })
        fun bars(v: View): List<LinearLayout> = when {
            v is LinearLayout && v.childCount == 5 && (0 until 5).all { v.getChildAt(it) is ImageView } -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { bars(v.getChildAt(it)) }
            else -> emptyList()
        }
        bars(about).first().getChildAt(3).performClick()
        waitFor("the rating on the server") { account.chat!!.ratings.values.contains(4) }
        screen.onBackPressed()

        screen.requireViewById<View>(R.id.notificationsButton).performClick()
        waitFor("the notifications list") { screen.supportFragmentManager.fragments.any { it is MyTeacherNotificationsListFragment } }
        val list = screen.supportFragmentManager.fragments.filterIsInstance<MyTeacherNotificationsListFragment>().single().requireView()
        waitFor("the notification shown") { texts(list).any { it.contains("Class moved to Friday") } }
    }
}
