package com.telnezo.jp.presentation.screens.download

import android.content.Context
import android.net.ConnectivityManager
import android.os.Environment
import android.view.View
import com.obvefen.obvefen101.R
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.browse.LibraryFragment
import com.telnezo.jp.presentation.screens.main.HomeScreens
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * The downloads screen, opened from the tab bar, lists the queue, stops the selected lessons, and empties as the
 * rest download once the connection is back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class DownloadsJobTest {
    private val downloader get() = AccountDriver.app.component.lessonDownloader
    private val manager get() = AccountDriver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /** The app's connection poll (every 20 s on Rx's computation scheduler) runs on this clock, moved by the test. */
    private val clock = TestScheduler()

    @Before fun signIn() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        AccountDriver.startServer()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            AccountDriver.signedIn()
            downloader // made now, with its connection service's poll on the clock
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        ShadowStatFs.registerStats(AccountDriver.app.component.mainStorage.lessonsStorage.rootPackage, 1_000_000, 500_000, 500_000)
    }

    @After fun stop() = HomeScreens.close()

    @Test
    fun queueStopSelectedAndFinish() {
        HomeScreens.open(LibraryFragment::class.java)
        until("the library's series") { shown("Introduction to Japanese") }
        // Queued while the device is offline: the lessons wait in the queue.
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        for ((id, title) in listOf(1101 to "Saying Hello", 1102 to "Thank You", 1103 to "Where Is the Station?")) {
            downloader.downloadLesson(DownloadingLesson(id, 101, title, id - 1100, "Introduction to Japanese"))
        }
        until("the lessons waiting") { downloader.queue.getItems().count { it.isSuspended } == 3 }
        clock.advanceTimeBy(20, TimeUnit.SECONDS) // the poll sees no network

        User.tap("Downloads")
        until("the queue listed") {
            listOf("Introduction to Japanese", "1. Saying Hello", "2. Thank You", "3. Where Is the Station?").all { shown(it) }
        }

        User.look()

        User.tap("3. Where Is the Station?")
        User.look()
        User.tap("Stop downloading")
        until("the stopped lesson gone") { !shown("3. Where Is the Station?") }
        // The service moves a suspended lesson to the end of the queue, so the order depends on how often it has tried.
        assertEquals(listOf(1101, 1102), downloader.queue.getItems().map { it.lessonId }.sorted())

        // The connection comes back and the poll's next look sees it: the waiting lessons download and leave the list.
        shadowOf(manager).setActiveNetworkInfo(network)
        clock.advanceTimeBy(20, TimeUnit.SECONDS)
        val dialog = AccountDriver.dialog().window!!.decorView
        until("the queue done") { downloader.queue.getSize() == 0 && dialog.requireViewById<View>(R.id.emptyView).isShown }
        User.look()
        assertFalse(dialog.requireViewById<View>(R.id.downloadsList).isShown)
        // Stored as the lesson page reads it: the details kept, and every file of them saved.
        val component = AccountDriver.app.component
        for (id in listOf(1101, 1102)) {
            val details = runBlocking { component.lessonDetailsRepository.fetchFromLocal(id, 101) }
            assertTrue(details != null && component.mainStorage.lessonsStorage.isLessonDownloaded(details))
        }
    }

    @Test
    fun lessonQueuedWhileTheEmptyScreenShowsIsListed() {
        HomeScreens.open(LibraryFragment::class.java)
        until("the library's series") { shown("Introduction to Japanese") }
        User.tap("Downloads")
        val dialog = AccountDriver.dialog().window!!.decorView
        until("the empty queue") { dialog.requireViewById<View>(R.id.emptyView).isShown }
        // Queued while offline, so it stays in the queue.
        shadowOf(manager).setActiveNetworkInfo(null)
        downloader.downloadLesson(DownloadingLesson(1101, 101, "Saying Hello", 1, "Introduction to Japanese"))
        until("the lesson listed") { shown("1. Saying Hello") }
        assertTrue(dialog.requireViewById<View>(R.id.downloadsList).isShown)
        assertFalse(dialog.requireViewById<View>(R.id.emptyView).isShown)
        User.look()
    }

    @Test
    fun aClosedScreenIsNoLongerToldOfTheQueue() {
        val main = HomeScreens.open(LibraryFragment::class.java)
        HomeScreens.opened.single().pause().stop().destroy()
        val queue = downloader.queue
        val listeners = queue.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(queue) as Set<*>
        assertFalse(listeners.any { (it as WeakReference<*>).get() === main })
    }
}
