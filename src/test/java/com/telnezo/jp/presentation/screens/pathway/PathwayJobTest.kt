/*
 * Each test starts on the pathway screen of "Introduction to Japanese". open() reaches it by
 * starting the server, signing in, opening the library and tapping the series. The tests check
 * three things. Follow and unfollow update account.myPathways on the server. A locked lesson leads
 * to lockoutFragment with the LOCKED_LESSON title. Choosing downloads queues the pathway's free
 * lessons, which is seen through a DownloadingQueueListener subscribed to the lesson downloader's
 * queue.
 */
package com.telnezo.jp.presentation.screens.pathway

import android.content.DialogInterface
import android.os.Environment
import com.obvefen.obvefen101.R
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueueListener
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowEnvironment
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.browse.LibraryFragment
import com.telnezo.jp.presentation.screens.lockout.LockoutSource
import com.telnezo.jp.presentation.screens.main.HomeScreens
import com.telnezo.jp.presentation.screens.main.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.ServerState

/** A pathway opened from the library: its lessons, follow and unfollow, open a lesson, download its lessons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class PathwayJobTest {
    /**
     * The server-side record returned by signedIn; the waits read myPathways from it.
     */
    private lateinit var account: ServerState.Account
    private lateinit var main: MainActivity

    /** The locked lesson's number and title: LessonViewHolder paints them android.R.color.darker_gray, 2.3:1 on the page. */
    private val locked = arrayOf("3", "Where Is the Station?")

    @Before fun open() {
        AccountDriver.startServer()
        account = AccountDriver.signedIn()
        main = HomeScreens.open(LibraryFragment::class.java)
        until("the library's series") { shown("Introduction to Japanese") }
        HomeScreens.click("Introduction to Japanese")
        until("the pathway's lessons") { shown("Saying Hello") && shown("Thank You") }
        User.look(*locked)
    }

    @After fun stop() = HomeScreens.close()

    @Test
    fun followUnfollowAndOpenALesson() {
        // Follow offers "Pin to my dashboard"; only after that second tap is pathway 101 expected
        // on the server.
        HomeScreens.click("Follow")
        User.look()
        HomeScreens.click("Pin to my dashboard")
        until("the pathway followed on the server") { account.myPathways == listOf(101) }
        // Once followed, the button's label changes to "Following".
        until("the unfollow button") { shown("Following") }
        User.look(*locked)
        HomeScreens.click("Following")
        // Unfollowing here takes a single tap, with no confirmation step.
        until("the pathway unfollowed on the server") { account.myPathways.isEmpty() }

        HomeScreens.click("Saying Hello")
        until("the lesson") { HomeScreens.nav(main).currentDestination?.id == R.id.lessonSliderFragment }
    }

    @Test
    fun lockedLessonShowsTheLockout() {
        // "Where Is the Station?" is a Basic lesson; the learner's plan is free.
        HomeScreens.click("Where Is the Station?")
        until("the lockout") { HomeScreens.nav(main).currentDestination?.id == R.id.lockoutFragment }
        // The lockout's explanation is matched against the LOCKED_LESSON title string, so it is
        // the locked-lesson variant that shows.
        until("its explanation") { shown(main.getString(LockoutSource.LOCKED_LESSON.titleId)) }
        User.look()
    }

    @Test
    fun downloadOfTheSelectedLessonsStarts() {
        // External storage is mounted before the download is chosen.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val queued = mutableListOf<DownloadingLesson>()
        val listener = object : DownloadingQueueListener {
            // Both callbacks append, so queued may hold the same lesson more than once;
            // containsAll and all below are not upset by duplicates.
            override fun onQueueChanged(items: MutableList<DownloadingLesson>) { queued += items }
            override fun onItemDownloaded(items: DownloadingLesson) { queued += items }
        }
        AccountDriver.app.component.lessonDownloader.queue.subscribe(listener)
        HomeScreens.click(main.getString(R.string.pathway_choose_downloads))
        User.look(*locked)
        HomeScreens.click("Select all")
        HomeScreens.click("Download")
        User.look()
        // Two free lessons are selected, so the app asks first.
        AccountDriver.press(DialogInterface.BUTTON_POSITIVE)
        // Lessons 1101 and 1102 must both be queued: the two free ones, and not the locked third
        // lesson.
        until("the pathway's lessons downloading") { queued.map { it.lessonId }.containsAll(listOf(1101, 1102)) }
        // Every queued lesson, duplicates included, must belong to pathway 101.
        assertTrue(queued.all { it.pathId == 101 })
    }
}
