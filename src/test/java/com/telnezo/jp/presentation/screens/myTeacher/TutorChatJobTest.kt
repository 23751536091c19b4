/*
 * Tests of the tutor chat screen, MyTeacherActivity, against the local tutor-chat server held by
 * TutorJobsSession. Through state() a test posts tutor messages, notifications and ratings, and
 * reads back what the app stored. Each test signs in, seeds that state, launches the activity, and
 * polls with waitFor until the app's network and Rx work has settled. Its checks cover both the
 * texts on screen and the server's account record. One long test walks through sending, editing,
 * attachments, a voice message, rating, notifications and help. The others each take one case: the
 * event poll on a TestScheduler, loading older messages by dragging, rows around voice messages,
 * blank input, image compression, and the tutor page across recreation.
 */
package com.telnezo.jp.presentation.screens.myTeacher

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.view.View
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
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.myTeacher.about.MtAboutTutorFragment
import com.telnezo.jp.presentation.screens.myTeacher.chat.MyTeacherChatFragment
import com.telnezo.jp.presentation.screens.myTeacher.help.MyTeacherHelpListFragment
import com.telnezo.jp.presentation.screens.myTeacher.notifications.MyTeacherNotificationMessageFragment
import com.telnezo.jp.presentation.screens.myTeacher.notifications.MyTeacherNotificationsListFragment
import com.telnezo.jp.services.myTeacher.uploading.MyTeacherMessageFileSender
import com.telnezo.jp.services.myTeacher.utils.ImageCompressorImpl
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

/** The tutor chat against the local tutor-chat server, which also plays the tutor's side. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class TutorChatJobTest {

    /**
     * Tears the session down after every test, passed or failed, so server state and the signed-in
     * account don't leak into the next test.
     */
    @After
    fun stop() = TutorJobsSession.stop()

    /**
     * Copies the bytes served at url into the app's cache directory under name, overwriting any
     * earlier file, so the picker can return a file Uri the app can read.
     */
    private fun file(name: String, url: String) = File(app.cacheDir, name).apply { writeBytes(URL(url).readBytes()) }

    @Test
    fun chatMessagesMediaTutorPageAndNotifications() {
        // signIn returns the server's record of the account; its chat field is read later to check
        // what the app actually sent.
        val account = TutorJobsSession.signIn()
        val tutor = TutorJobsSession.server.state()
        tutor.tutorMessage(EMAIL, "Konnichiwa! I am your tutor.")
        tutor.notify(EMAIL, "Announcement", "Class moved to Friday", "Schedule")
        // A lambda, so each call re-reads the server's messages as role to text pairs and sees
        // messages stored after this line.
        val chat = { account.chat!!.messages.map { it.role to it.text } }
        // A learner who has rated the app already: the rate prompt stays out of the chat's way.
        app.component.preferences.saveAlreadyRated(true)

        val screen = TutorJobsSession.launch<MyTeacherActivity>(Intent(app, MyTeacherActivity::class.java))
        // The activity shows its fragments in R.id.container. Waiting until the chat fragment is
        // there ensures its view exists before requireView reads it.
        waitFor("the chat screen") { screen.supportFragmentManager.findFragmentById(R.id.container) is MyTeacherChatFragment }
        val list = screen.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        // The texts the chat list shows.
        fun shown() = texts(list)
        waitFor("the tutor's message in the chat", seen = { shown() }) { "Konnichiwa! I am your tutor." in shown() }
        // The tutor's name comes from the server's tutor record, and the chat list shows it next
        // to the messages.
        assertEquals(true, shown().contains("Yuki Tanaka"))
        // One unread notification, the one posted by notify above, so the toolbar counter reads 1.
        waitFor("the unread notification count") { screen.requireViewById<TextView>(R.id.notificationsCounter).text.toString() == "1" }

        User.look()

        // Typed and sent; the tutor's answer that came in meanwhile is received with it.
        tutor.tutorMessage(EMAIL, "How was your week?")
        // The message bar holds the text field and its own Send button; both are looked up inside
        // it.
        val bar = screen.requireViewById<View>(R.id.messageBar)
        val field = bar.requireViewById<EditText>(R.id.text)
        field.setText("I studied every day")
        // Searched within the bar because the picker and the voice recorder on this screen also
        // carry a Send label.
        User.tap("Send", within = bar)
        waitFor("both messages in the chat", seen = { shown() }) { shown().containsAll(listOf("I studied every day", "How was your week?")) }
        // The tutor's answer was posted before the send, yet the student's text is last on the
        // server, so it was stored after the answer.
        assertEquals("student" to "I studied every day", chat().last())

        // Edited through the long-press menu's Edit.
        User.longPress("I studied every day", within = list)
        User.look()
        // Edit copies the message back into the bar's field, as the next assert checks, and the
        // following Send then changes that message instead of adding one.
        User.tap("Edit")
        assertEquals("I studied every day", field.text.toString())
        User.look()
        field.setText("I studied almost every day")
        User.tap("Send", within = bar)
        // The server flags a changed message as edited. The next wait also requires the old text
        // to be gone from the list, so a second row for the new text fails.
        waitFor("the edit on the server") { account.chat!!.messages.any { it.edited && it.text == "I studied almost every day" } }
        waitFor("the edit in the chat", seen = { shown() }) { "I studied almost every day" in shown() && "I studied every day" !in shown() }

        // A picture and a video picked from the files, each confirmed in the picker's Send dialog.
        fun pick(option: String, picked: File) {
            User.tap("Attach a photo or video")
            User.look()
            User.tap(option)
            // The attach option starts a GET_CONTENT picker for a result; Robolectric records it,
            // and receiveResult answers it with the file's Uri, as a user's pick would.
            val request = shadowOf(screen).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            // Lets the returned Uri reach the picker's preview before its Send is tapped.
            AccountDriver.settle()
            User.look()
            User.tap("Send", within = screen.requireViewById(R.id.imageVideoPicker))
            User.look()
            // Confirms the dialog that the picker's Send opens; the upload and the new message
            // follow only this confirmation.
            AccountDriver.press(DialogInterface.BUTTON_POSITIVE)
        }
        pick("Photo", file("photo.png", "http://127.0.0.1:8765/media/japanese/image/tutor.png"))
        // The server stores the picked file under its uploads path and the message as image
        // markup. The prefix check ignores the generated file name.
        waitFor("the image message") { chat().any { it.second.startsWith("[image original=http://127.0.0.1:8765/uploads/chat/") } }
        // The bytes are the same served file as in the video test, picked here under a video file
        // name; the check is only that a video-marked upload reaches the server.
        pick("Video", file("clip.mp4", "http://127.0.0.1:8765/media/japanese/lesson/1101/video.wav"))
        waitFor("the video message") { chat().any { it.second.startsWith("[video original=http://127.0.0.1:8765/uploads/chat/") } }

        // A voice message recorded from the bar's microphone (the recording's sound written where the recorder records), then sent.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The permission is granted before this tap, so the recorder opens without a permission
        // prompt.
        User.tap("Record a voice message")
        val recorder = screen.requireViewById<View>(R.id.voiceRecorder)
        User.look()
        User.tap("Record or play", within = recorder)
        // Written between the two taps of Record or play, so there is sound at the recorder's path
        // when the second tap comes.
        File(app.cacheDir, "MyVoice.3gp").writeBytes(URL("http://127.0.0.1:8765/media/japanese/word/1001.wav").readBytes())
        User.look()
        // The same button is tapped a second time, after the sound has been written.
        User.tap("Record or play", within = recorder)
        User.look()
        User.tap("Send", within = recorder)
        // Confirms the send dialog; the server then holds an audio upload in the chat.
        AccountDriver.press(DialogInterface.BUTTON_POSITIVE)
        waitFor("the voice message") { chat().any { it.second.startsWith("[audio original=http://127.0.0.1:8765/uploads/chat/") } }

        // The tutor's page from the toolbar title, rated four stars for the first quality.
        val toolbar = screen.requireViewById<View>(R.id.toolbar)
        // The tutor's name in the toolbar opens the tutor page.
        User.tap("Yuki Tanaka", within = toolbar)
        waitFor("the tutor's page") { screen.supportFragmentManager.fragments.any { it is MtAboutTutorFragment } }
        val about = screen.supportFragmentManager.fragments.filterIsInstance<MtAboutTutorFragment>().single().requireView()
        assertEquals(true, texts(about).any { it.contains("Yuki") })
        User.look()
        // The star bars have no text to tap by. They are found by shape instead: a LinearLayout
        // with exactly five children, every one an ImageView.
        val bars = User.all(about).filterIsInstance<LinearLayout>().filter { v -> v.childCount == 5 && (0 until 5).all { v.getChildAt(it) is ImageView } }
        // Child 3 is the fourth star, so the first bar gets 4, which the server check then finds
        // among the stored ratings.
        User.tap(bars.first().getChildAt(3))
        waitFor("the rating on the server") { account.chat!!.ratings.values.contains(4) }
        // Closes the tutor page before the toolbar's Notifications button.
        User.tap("Close")

        // The notifications list from the toolbar; the notification opened and marked read.
        User.tap("Notifications", within = toolbar)
        waitFor("the notifications list") { screen.supportFragmentManager.fragments.any { it is MyTeacherNotificationsListFragment } }
        val notifications = screen.supportFragmentManager.fragments.filterIsInstance<MyTeacherNotificationsListFragment>().single().requireView()
        // The list shows the notification posted at the start by its title and its category.
        waitFor("the notification listed", seen = { texts(notifications) }) { texts(notifications).containsAll(listOf("Announcement", "Schedule")) }
        User.look()
        User.tap("Announcement")
        waitFor("the notification opened") { screen.supportFragmentManager.fragments.any { it is MyTeacherNotificationMessageFragment } }
        val opened = screen.supportFragmentManager.fragments.filterIsInstance<MyTeacherNotificationMessageFragment>().single().requireView()
        assertEquals(true, texts(opened).contains("Class moved to Friday"))
        User.look()
        // OK marks the notification read; the server records that as readed set to 1 on its single
        // notification.
        User.tap("OK", within = opened)
        waitFor("the notification read") { account.chat!!.notifications.single().get("readed").asInt == 1 }
        // With no unread notifications left, the counter is hidden rather than showing 0.
        waitFor("the unread count cleared") { !screen.requireViewById<View>(R.id.notificationsCounter).isShown }
        User.tap("Close")

        // The help list from the toolbar's help icon; a question opened shows its answer under it.
        User.tap("Help", within = toolbar)
        waitFor("the help list") { screen.supportFragmentManager.fragments.any { it is MyTeacherHelpListFragment } }
        // Lets the help list's rows bind before their texts are read.
        AccountDriver.settle()
        val help = screen.supportFragmentManager.fragments.filterIsInstance<MyTeacherHelpListFragment>().single().requireView()
        assertEquals(true, texts(help).containsAll(listOf("Help", "How do I take an assignment?")))
        User.look()
        // A tapped question expands in place, so its answer is added to the same list.
        User.tap("How do I take an assignment?", within = help)
        // The exact list, in order, puts the answer right under its question and shows that
        // nothing else was expanded.
        assertEquals(listOf("Help", "How do I take an assignment?", "Open an assignment from the chat to take it."), texts(help))
        User.look()
    }

    @Test
    fun tutorsNewMessageReachesTheOpenChatThroughTheEventPoll() {
        TutorJobsSession.signIn()
        val tutor = TutorJobsSession.server.state()
        tutor.tutorMessage(EMAIL, "Konnichiwa!")
        // The poll's 20-second clock, advanced by the test.
        val clock = TestScheduler()
        // Every computation scheduler Rx hands out is now the test clock, so the 20-second poll
        // runs only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val screen = TutorJobsSession.launch<MyTeacherActivity>(Intent(app, MyTeacherActivity::class.java))
            fun shown() = screen.supportFragmentManager.findFragmentById(R.id.container)?.view?.let { texts(it) }.orEmpty()
            waitFor("the chat", seen = { shown() }) { "Konnichiwa!" in shown() }
            User.look()
            // The first polls sign in to the events table and read its latest event.
            repeat(3) { clock.advanceTimeBy(20, TimeUnit.SECONDS); AccountDriver.settle() }
            // Posted only after the first polls, so only a later poll can bring it to the chat.
            tutor.tutorMessage(EMAIL, "Did you listen to the new lesson?")
            AccountDriver.settle()
            // Without a further clock step the message must not appear, so it is the poll that
            // delivers it.
            assertEquals(false, "Did you listen to the new lesson?" in shown())
            // One more 20-second step makes the next poll due.
            clock.advanceTimeBy(20, TimeUnit.SECONDS)
            // The chat's fetch also runs on that clock's scheduler, without waiting.
            waitFor("the new message in the chat", seen = { shown() }) { clock.triggerActions(); "Did you listen to the new lesson?" in shown() }
        } finally {
            // Setting the handler to null restores Rx's normal computation scheduler, also when an
            // assert above fails.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    @Test
    fun draggingTheChatDownToItsOldestMessageLoadsTheOlderOnes() {
        val account = TutorJobsSession.signIn()
        val tutor = TutorJobsSession.server.state()
        // More than the 30 messages the chat opens with, a minute apart.
        (1..45).forEach { tutor.tutorMessage(EMAIL, "Tutor line $it") }
        // Message i, counted from 0, goes back (45 - i) * 60: the first by 2700, the last by 60.
        // Consecutive messages thus end a minute apart, and their order in time matches their
        // numbering.
        account.chat!!.messages.forEachIndexed { i, m -> m.sentAt -= (45 - i) * 60L }
        val screen = TutorJobsSession.launch<MyTeacherActivity>(Intent(app, MyTeacherActivity::class.java))
        fun shown() = screen.supportFragmentManager.findFragmentById(R.id.container)?.view?.let { texts(it) }.orEmpty()
        // The chat opens at its newest message, so the oldest ones are out of view or not yet
        // loaded.
        waitFor("the newest message", seen = { shown() }) { "Tutor line 45" in shown() }
        // single() requires exactly one RecyclerView in the chat fragment; it is the list to drag.
        val list = User.all(screen.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()).filterIsInstance<RecyclerView>().single()
        // The finger, put on the topmost message, drags the list down toward the older messages until the first one shows.
        fun centreY(v: View) = IntArray(2).also(v::getLocationOnScreen)[1] + v.height / 2
        // Each round of the wait drags once. The 40 seconds leave time for several drags and for
        // the older pages to load.
        waitFor("the first message", seconds = 40, seen = { shown() }) {
            // Picks the highest visible tutor line whose centre lies below the list's top edge, so
            // the finger lands inside the list.
            val top = User.all(list).filterIsInstance<TextView>()
                .filter { it.isShown && it.text.startsWith("Tutor line") && centreY(it) > IntArray(2).also(list::getLocationOnScreen)[1] }
                .minBy { centreY(it) }
            // Drags from the row's centre down by half the list's height, which scrolls toward
            // older messages.
            User.stroke(top, PointF(top.width / 2f, top.height / 2f), PointF(top.width / 2f, top.height / 2f + list.height * 0.5f))
            "Tutor line 1" in shown()
        }
    }

    @Test
    fun messagesOnEitherSideOfTwoVoiceMessagesWithTextAreAllShown() {
        TutorJobsSession.signIn()
        val tutor = TutorJobsSession.server.state()
        // Each voice message with text is shown as two rows, its text and its player.
        val voice = "[audio=http://127.0.0.1:8765/media/japanese/word/1001.wav]"
        // Both voice messages put text before the audio markup. Each thus makes two rows, with the
        // plain message between them.
        tutor.tutorMessage(EMAIL, "Listen to this $voice")
        tutor.tutorMessage(EMAIL, "Then read the dialogue")
        tutor.tutorMessage(EMAIL, "And to this one $voice")
        val screen = TutorJobsSession.launch<MyTeacherActivity>(Intent(app, MyTeacherActivity::class.java))
        fun shown() = screen.supportFragmentManager.findFragmentById(R.id.container)?.view?.let { texts(it) }.orEmpty()
        // All three texts must show, so none is hidden by the two-row messages around it.
        waitFor("the three texts in the chat", seen = { shown() }) {
            shown().containsAll(listOf("Listen to this", "Then read the dialogue", "And to this one"))
        }
        User.look()
    }

    @Test
    fun fileThatIsNoPictureGivesTheChatNoPhotoToSend() {
        // A picked file that is no picture leaves the chat's photo sending nothing to upload; through the attach flow
        // both ways end in the same error toast, as the local server refuses an empty photo.
        val picked = "I studied every day".byteInputStream()
        // A text stream given as a picture gives null from compressImage at the sender's size
        // limit.
        assertNull(ImageCompressorImpl().compressImage(picked, MyTeacherMessageFileSender.MAX_IMAGE_SIZE))
    }

    @Test
    fun blankMessageIsNotSent() {
        val account = TutorJobsSession.signIn()
        TutorJobsSession.server.state().tutorMessage(EMAIL, "Konnichiwa!")
        val screen = TutorJobsSession.launch<MyTeacherActivity>(Intent(app, MyTeacherActivity::class.java))
        waitFor("the chat") { screen.supportFragmentManager.findFragmentById(R.id.container)?.view?.let { "Konnichiwa!" in texts(it) } == true }
        val bar = screen.requireViewById<View>(R.id.messageBar)
        bar.requireViewById<EditText>(R.id.text).setText(" \n ")
        // The field holds only spaces and a newline.
        User.tap("Send", within = bar)
        AccountDriver.settle()
        // The server still holds only the tutor's message, so the blank text was not sent.
        assertEquals(listOf("tutor"), account.chat!!.messages.map { it.role })
        // The field keeps its blank text instead of being cleared.
        assertEquals(" \n ", bar.requireViewById<EditText>(R.id.text).text.toString())
    }

    @Test
    fun theTutorsPageKeepsTheTutorAndRatingsWhenTheScreenIsRecreated() {
        val account = TutorJobsSession.signIn()
        TutorJobsSession.server.state().tutorMessage(EMAIL, "Konnichiwa!")
        // A friendliness rating of 3 is stored on the server before launch, so the page has a
        // stored value to load.
        account.chat!!.ratings["friendliness"] = 3
        app.component.preferences.saveAlreadyRated(true)
        // Built by hand rather than through launch, so the test holds the controller that recreate
        // and the final teardown need.
        val controller = Robolectric.buildActivity(MyTeacherActivity::class.java, Intent(app, MyTeacherActivity::class.java)).setup()
        try {
            // Null until the tutor page and its view exist. Going through controller.get() reaches
            // the new activity after recreate.
            fun about() = controller.get().supportFragmentManager.fragments.filterIsInstance<MtAboutTutorFragment>().singleOrNull()?.view
            fun bars(page: View) = User.all(page).filterIsInstance<LinearLayout>().filter { v -> v.childCount == 5 && (0 until 5).all { v.getChildAt(it) is ImageView } }
            // The filled stars of the page's three bars: helpfulness, timeliness, friendliness.
            fun stars(page: View) = bars(page).map { bar ->
                (0 until 5).count { shadowOf((bar.getChildAt(it) as ImageView).drawable).createdFromResId == com.obvefen.obvefen101.R.drawable.star }
            }
            // Waits on the activity's own ratingFriendliness, so the stored ratings are loaded
            // before the page opens.
            waitFor("the chat and the ratings") {
                controller.get().supportFragmentManager.findFragmentById(R.id.container)?.view?.let { "Konnichiwa!" in texts(it) } == true &&
                    controller.get().ratingFriendliness == 3
            }
            User.tap("Yuki Tanaka", within = controller.get().requireViewById(R.id.toolbar))
            waitFor("the tutor's page") { about() != null }
            // The fourth star of the first bar, helpfulness, as the server check below expects.
            User.tap(bars(about()!!).first().getChildAt(3))
            waitFor("the rating on the server") { account.chat!!.ratings["helpfulness"] == 4 }
            // The page's texts before recreation, kept to compare with the page made again.
            val shown = texts(about()!!)
            // Filled stars are counted by drawable resource: 4 from the tap, 0 for timeliness, 3
            // as stored for friendliness.
            assertEquals(listOf(4, 0, 3), stars(about()!!))

            // The device turned with the page open: the activity and the page are made again.
            controller.recreate()
            // The rebuilt page must show the same texts as before, so the tutor's details were
            // kept.
            waitFor("the tutor's page again", seen = { about()?.let { texts(it) } }) { about()?.let { texts(it) } == shown }
            assertEquals(listOf(4, 0, 3), stars(about()!!))
        } finally {
            // Ends the activity's lifecycle; runCatching keeps a teardown error from hiding the
            // test's own result.
            runCatching { controller.pause().stop().destroy() }
        }
    }
}
