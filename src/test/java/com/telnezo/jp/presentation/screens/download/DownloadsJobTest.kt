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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/** J23: the downloads screen, opened from the tab bar, lists the queue, stops the selected lessons, and empties as the rest download. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class DownloadsJobTest {
    private val downloader get() = AccountDriver.app.component.lessonDownloader
    private val manager get() = AccountDriver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before fun signIn() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        AccountDriver.startServer()
        AccountDriver.signedIn()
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
        for ((id, title) in listOf(1101 to "Saying Hello", 1102 to "Thank You")) {
            downloader.downloadLesson(DownloadingLesson(id, 101, title, id - 1100, "Introduction to Japanese"))
        }
        until("both lessons waiting") { downloader.queue.getItems().count { it.isSuspended } == 2 }

        User.tap("Downloads")
        until("the queue listed") { shown("1. Saying Hello") && shown("2. Thank You") && shown("Introduction to Japanese") }

        User.look()

        User.tap("2. Thank You")
        User.look()
        User.tap("Stop downloading")
        until("the stopped lesson gone") { !shown("2. Thank You") }
        assertEquals(listOf(1101), downloader.queue.getItems().map { it.lessonId })

        // Back online, the waiting lesson downloads and leaves the list.
        shadowOf(manager).setActiveNetworkInfo(network)
        downloader.unsuspendDownloads()
        val dialog = AccountDriver.dialog().window!!.decorView
        until("the queue done") { downloader.queue.getSize() == 0 && dialog.requireViewById<View>(R.id.emptyView).isShown }
        User.look()
        assertFalse(dialog.requireViewById<View>(R.id.downloadsList).isShown)
    }
}
