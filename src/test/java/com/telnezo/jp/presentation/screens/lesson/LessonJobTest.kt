/*
 * Runs the lesson screens end to end, with either the TutorJobsSession fixture or a LocalApiServer
 * account, mostly reaching lesson 1101 through LessonScreens.openSayingHello. It covers what the
 * lesson page shows and sends to the server, how its pager moves between lessons, and how it
 * handles an old stored file, an unstored pathway and a failed load. It also counts the player
 * checks queued per page and follows a typeless video into MediaRepository. Waits go through until
 * on shown text or state, since loads and server calls complete later. After each test,
 * TutorJobsSession.stop runs and then HomeScreens.close.
 */
package com.telnezo.jp.presentation.screens.lesson

import android.content.ComponentName
import android.content.Intent
import android.graphics.PointF
import android.os.Looper
import androidx.media.MediaBrowserServiceCompat
import androidx.viewpager2.widget.ViewPager2
import com.obvefen.obvefen101.R
import com.telnezo.jp.LessonOpener
import com.telnezo.jp.TutorJobsSession
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.PdfViewActivity
import com.telnezo.jp.presentation.screens.browse.LibraryFragment
import com.telnezo.jp.presentation.screens.dashboard.DashboardFragment
import com.telnezo.jp.presentation.screens.lesson.slider.page.LessonDataState
import com.telnezo.jp.presentation.screens.lesson.slider.page.LessonUIFragment
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.presentation.screens.main.MainActivity
import com.telnezo.jp.services.media.audioservice.MediaPlayerService
import com.telnezo.jp.services.media.audioservice.MediaRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.telnezo.jp.presentation.screens.User
import stubs.server.LocalApiServer

/** A lesson opened from its pathway: its units, completion on the server, its notes; a swipe opens the next lesson. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LessonJobTest {

    @After fun stop() { TutorJobsSession.stop(); HomeScreens.close() }

    @Test
    fun lessonShowsItsUnitsCompletesOpensItsNotesAndSwipes() {
        AccountDriver.startServer()
        val account = AccountDriver.signedIn()
        val main = LessonScreens.openSayingHello()
        // Each label is checked on its own so a failure message names the missing one.
        listOf("Lesson 1", "Play", "Dialogue", "Review", "Mark completed", "Transcript", "Vocabulary")
            .forEach { assertTrue("$it shown", shown(it)) }
        User.look()

        User.tap("Mark completed")
        // account.completed is the server side's record, keyed by lesson id. Finding 1101 there
        // proves the tap reached the server, not just the UI.
        until("the lesson completed on the server") { account.completed.containsKey(1101) }

        User.tap("Lesson notes")
        // next(main) returns the intent the main activity started; its component names the viewer
        // class.
        val notes = AccountDriver.next(main)
        assertEquals(PdfViewActivity::class.java.name, notes.component!!.className)
        // Robolectric records a started activity without running it, so the viewer is built by
        // hand from that intent. The pause, stop and destroy calls below end its lifecycle before
        // the pager is used again.
        val viewer = Robolectric.buildActivity(PdfViewActivity::class.java, notes).setup()
        assertTrue(TutorJobsSession.texts(viewer.get()).contains(AccountDriver.app.getString(R.string.activity_pdf_view_header, "Lesson Notes")))
        User.look()
        viewer.pause().stop().destroy()

        val pager = main.requireViewById<ViewPager2>(R.id.pager)
        // A swipe before itemCount exceeds 1 would have no next page to move to.
        until("the pathway's next lesson in the pager") { (pager.adapter?.itemCount ?: 0) > 1 }
        // A stroke from 90% to 10% of the width at mid-height is a right-to-left swipe, which
        // moves ViewPager2 forward one page.
        User.stroke(pager, PointF(pager.width * 0.9f, pager.height / 2f), PointF(pager.width * 0.1f, pager.height / 2f))
        until("the next lesson") { shown("Show your thanks.") && shown("Lesson 2") }
        User.look()
    }

    /** A lesson file that an older version of the app stored is read once and then removed. */
    @Test
    fun aLessonFileOfAnOlderVersionIsReadOnceAndRemoved() {
        AccountDriver.startServer()
        AccountDriver.signedIn()
        // The file the lesson storage names for ids 101 and 1101; it is filled with "{}" before
        // the lesson opens.
        val legacy = AccountDriver.app.component.mainStorage.lessonsStorage.getLessonDetailsForLesson(101, 1101)
        // mkdirs creates the storage directories, which need not exist yet right after sign-in.
        legacy.parentFile!!.mkdirs()
        legacy.writeText("{}")
        LessonScreens.openSayingHello()
        // Waits rather than asserting at once, because the file is read and removed during the
        // asynchronous load.
        until("the older version's file removed") { !legacy.exists() }
    }

    /** An assignment's lesson link opens a lesson of a pathway the app has stored nowhere (not followed, library not visited). */
    @Test
    fun aLinkedLessonOfAPathwayNotStoredYetLoadsFromTheServer() {
        TutorJobsSession.signIn()
        val home = HomeScreens.open(DashboardFragment::class.java)
        // Opens lesson 1104 with 102 from the dashboard; the intent this starts is then launched
        // as MainActivity.
        LessonOpener("Japanese on the Go").open(home, 1104, 102)
        TutorJobsSession.launch<MainActivity>(AccountDriver.next(home))
        until("the lesson") { shown("Order at a restaurant.") && shown("Lesson notes") }
        User.look()
    }

    /** How many of the lesson pages' player-position checks wait on the main thread. */
    private fun positionChecks(): Int {
        // dump writes one line per message queued on the main looper. Counting the lines that
        // mention LessonPageViewModel gives the pending position checks; a check whose description
        // lacks that name would not be counted.
        val queued = StringBuilder()
        Looper.getMainLooper().dump({ queued.appendLine(it) }, "")
        return queued.lines().count { "LessonPageViewModel" in it }
    }

    /** A lesson page shown again loads its lesson again on resume, and still polls the player in one loop. */
    @Test
    fun swipingToTheNextLessonAndBackKeepsOnePlayerPositionCheckForEachLoadedPage() {
        AccountDriver.startServer()
        AccountDriver.signedIn()
        val main = LessonScreens.openSayingHello()
        val pager = main.requireViewById<ViewPager2>(R.id.pager)
        until("the pathway's next lesson in the pager") { (pager.adapter?.itemCount ?: 0) > 1 }
        User.stroke(pager, PointF(pager.width * 0.9f, pager.height / 2f), PointF(pager.width * 0.1f, pager.height / 2f))
        until("the next lesson") { shown("Show your thanks.") && shown("Lesson 2") }
        // The reverse stroke, from 10% to 90%, swipes back to the first lesson's page.
        User.stroke(pager, PointF(pager.width * 0.1f, pager.height / 2f), PointF(pager.width * 0.9f, pager.height / 2f))
        until("the first lesson again") { shown("Greet people politely.") && shown("Lesson 1") }
        // settle lets pending work run so each loaded page has queued its check before counting.
        AccountDriver.settle()
        // Only pages in LessonDataState.Success are counted. Equality means one queued check per
        // loaded page; for example, two loaded pages with three queued checks would fail.
        val loadedPages = HomeScreens.fragments(main.supportFragmentManager)
            .count { it is LessonUIFragment && it.viewModel.currentState() is LessonDataState.Success }
        assertEquals(loadedPages, positionChecks())
    }

    /** A lesson opened without a connection: its page says there is none. */
    @Test
    fun aLessonPageThatCannotLoadItsLessonSaysSo() {
        AccountDriver.startServer()
        AccountDriver.signedIn()
        val main = HomeScreens.open(LibraryFragment::class.java)
        until("the library's series") { shown("Introduction to Japanese") }
        HomeScreens.click("Introduction to Japanese")
        until("the pathway's lessons") { shown("Saying Hello") }
        // The server stops only after the pathway's lessons are shown, so the library loads and
        // only the lesson's own request fails.
        AccountDriver.stopServer()
        HomeScreens.click("Saying Hello")
        until("the page's connection error") { shown(main.getString(R.string.inet_connection_error_title)) }
    }

    /** A lesson whose unlocked video comes without a type: the video the learner taps joins the lesson's playlist. */
    @Test
    fun aLessonVideoWithoutATypeJoinsThePlaylist() {
        AccountDriver.startServer()
        val account = AccountDriver.signedIn()
        // The account gets an active basic subscription on the server before any screen opens.
        LocalApiServer.get().state().setSubscription(account.login, "basic", "active")
        AccountDriver.app.component.preferences.saveAutoPlay(false)
        // As a device does, the media browser's binding reaches the app's own media service.
        val service = Robolectric.setupService(MediaPlayerService::class.java)
        // Binding by this component name returns the binder the service gives for the media
        // browser interface, so the app's media browser connects in process.
        shadowOf(AccountDriver.app).setComponentNameAndServiceForBindService(
            ComponentName(AccountDriver.app, MediaPlayerService::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        HomeScreens.open(LibraryFragment::class.java)
        until("the library's series") { shown("Introduction to Japanese") }
        HomeScreens.click("Introduction to Japanese")
        until("the pathway's lessons") { shown("Where Is the Station?") }
        HomeScreens.click("Where Is the Station?")
        until("the lesson's video") { shown("Lesson Video") }
        // The lesson as a server sends it with no type for its video.
        val holder = AccountDriver.app.component.lessonHolder
        // After the lesson has loaded and before the tap, currentLesson is replaced with a copy in
        // which every video has type null.
        holder.currentLesson = holder.currentLesson!!.let { it.copy(videoFiles = it.videoFiles!!.map { video -> video.copy(type = null) }) }
        User.tap("Lesson Video")
        // Passes once any item in MediaRepository is a video.
        until("the lesson's playlist with its video") { MediaRepository.any { it.isVideo } }
    }
}
