/*
 * Opens the web page viewer, the PDF viewer and the full-screen image viewer the way their callers
 * do, with the same extras, and checks what each shows and how each one closes. The PDF is first
 * fetched from the loopback server into a local file. The picture is reached through a chat
 * message planted on the server, so the viewer runs on the intent the chat itself built.
 */
package com.telnezo.jp.presentation.screens

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.jsibbold.zoomage.ZoomageView
import com.telnezo.jp.R
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.full_screen_image.FullScreenImageActivity
import com.telnezo.jp.presentation.screens.myTeacher.MyTeacherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

/** The web page and PDF viewers opened with the extras their callers put, and a chat picture opened full screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewersJobTest {

    /**
     * Runs after every test, pass or fail, so the session that signIn started is stopped before
     * the next test.
     */
    @After
    fun stop() = TutorJobsSession.stop()

    /**
     * A getter, read at each use, so it gives the session's current app rather than one captured
     * when the test object was built.
     */
    private val app get() = TutorJobsSession.app
    /**
     * Every URL in the test is built on this root, so the assertions compare exact strings.
     */
    private val base = "http://127.0.0.1:8765/"

    @Test
    fun webPagePdfAndImageAreShownAndClosed() {
        TutorJobsSession.signIn()

        val web = TutorJobsSession.launch<WebViewActivity>(Intent(app, WebViewActivity::class.java)
            .putExtra("url", base + "member/upgrade").putExtra("header", "Terms of Use"))
        // The shadow records the URL the WebView was asked to load, which proves the "url" extra
        // reached it unchanged.
        assertEquals(base + "member/upgrade", shadowOf(web.requireViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Terms of Use", web.requireViewById<TextView>(R.id.headerWeb).text.toString())
        User.look()
        User.tap("Back")
        // Tapping Back finishes the viewer instead of leaving it open.
        assertTrue(web.isFinishing)

        // A lesson's notes as PdfClickHandler leaves them: downloaded into a local file.
        val notes = File(app.filesDir, "notes-1101.pdf").apply { writeBytes(URL(base + "media/japanese/lesson/1101/notes.pdf").readBytes()) }
        // The extra carries a local file path, not a URL.
        val pdf = TutorJobsSession.launch<PdfViewActivity>(Intent(app, PdfViewActivity::class.java)
            .putExtra("url", notes.path).putExtra("header", "Lesson Notes"))
        // The header is the string resource formatted with the "header" extra.
        assertTrue(TutorJobsSession.texts(pdf).contains(app.getString(R.string.activity_pdf_view_header, "Lesson Notes")))
        User.look()
        // Download (the shared top bar's icon, labelled by no one): hand the file to another app.
        User.tap(pdf.requireViewById<View>(R.id.imageView_rightIcon))
        // Pops the next intent the PDF viewer started.
        val chooser = shadowOf(pdf).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The no-class overload of getParcelableExtra is deprecated, hence the suppression; the
        // wrapped target intent is carried in EXTRA_INTENT.
        @Suppress("DEPRECATION") val target = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // A file path URI has no authority, so a matching authority shows the file is shared
        // through a content URI.
        assertEquals("com.obvefen.obvefen101.provider", target.data!!.authority)
        assertTrue(pdf.isFinishing)

        // A picture the tutor sent, tapped in the chat.
        TutorJobsSession.server.state().tutorMessage(TutorJobsSession.EMAIL, "[image original=${base}media/japanese/image/tutor.png]")
        val chat = TutorJobsSession.launch<MyTeacherActivity>(Intent(app, MyTeacherActivity::class.java))
        // Looked up again on each call, because the fragment and its view may not exist yet;
        // returns null until they do.
        fun picture() = chat.supportFragmentManager.findFragmentById(R.id.container)?.view?.findViewById<ImageView>(R.id.image)
        TutorJobsSession.waitFor("the picture in the chat") { picture()?.isShown == true }
        User.tap(picture()!!)
        // Taken from the application's record of started activities.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(base + "media/japanese/image/tutor.png", opened.getStringExtra(FullScreenImageActivity.EXTRA_URL))
        // Launched with the chat's own intent, so the viewer gets exactly what the chat passed it.
        val image = TutorJobsSession.launch<FullScreenImageActivity>(opened)
        // A hidden progress bar marks the end of the load, whether it succeeded or not; the next
        // line tells which.
        TutorJobsSession.waitFor("the image") { image.requireViewById<ProgressBar>(R.id.progress_bar).visibility == View.GONE }
        // A non-null drawable means the picture was actually decoded and set.
        assertNotNull(image.requireViewById<ZoomageView>(R.id.image).drawable)
        User.look()
        User.tap(app.getString(android.R.string.cancel))
        assertTrue(image.isFinishing)
    }
}
