/*
 * Prepares a lesson downloaded while online, then browses OfflineLessonsFragment with no network.
 * The setup runs in order. It mounts external storage and registers free space for the lessons
 * root. It then loads the library and queues lesson 1101 of pathway 101, waiting until the queue
 * is empty and the lesson is stored. Finally it stops the server and clears the active network.
 * The test then filters pathways with the top-bar search and opens the stored lesson.
 */
package com.telnezo.jp.presentation.screens.offlineLessons

import android.content.Context
import android.net.ConnectivityManager
import android.os.Environment
import android.widget.EditText
import com.obvefen.obvefen101.R
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.User
import com.telnezo.jp.presentation.screens.main.HomeScreens
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/** A lesson downloaded while online is listed, found with the search field and opened with no network. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class OfflineLessonsJobTest {
    @Before fun downloadALesson() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        AccountDriver.startServer()
        AccountDriver.signedIn()
        val component = AccountDriver.app.component
        // StatFs for the lessons root reports 1,000,000 blocks with 500,000 free and 500,000
        // available, so any space check on that path sees room.
        ShadowStatFs.registerStats(component.mainStorage.lessonsStorage.rootPackage, 1_000_000, 500_000, 500_000)
        // The learner has browsed the library and downloaded a lesson of its first pathway.
        runBlocking { component.libraryRepository.getLibrary().collect() }
        component.lessonDownloader.downloadLesson(DownloadingLesson(1101, 101, "Saying Hello", 1, "Introduction to Japanese"))
        until("the lesson downloaded") {
            // An empty queue alone could hold before the download is even queued; requiring the
            // stored lesson too means the work has finished.
            component.lessonDownloader.queue.getSize() == 0 && component.mainStorage.lessonsStorage.isLessonDownloaded(101, 1101)
        }
        // Then the network is gone.
        AccountDriver.stopServer()
        // With no active network info, the app's connectivity checks read as offline, matching the
        // stopped server.
        shadowOf(AccountDriver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
    }

    @After fun stop() = HomeScreens.close()

    @Test
    fun downloadedLessonOpensOffline() {
        val main = HomeScreens.open(OfflineLessonsFragment::class.java)
        until("the downloaded pathway") { shown("Introduction to Japanese") }
        User.look()
        // The search field in the top bar, the only field shown, filters the downloaded pathways.
        val field = AccountDriver.views().filterIsInstance<EditText>().single { it.isShown && it.width > 0 && it.height > 0 }
        assertEquals(main.getString(R.string.search_hint), field.hint.toString())
        User.tap(field)
        // "kabuki" matches no pathway, and "intro" brings "Introduction to Japanese" back.
        field.setText("kabuki")
        until("no pathway matching") { !shown("Introduction to Japanese") }
        field.setText("intro")
        until("the pathway matching") { shown("Introduction to Japanese") }
        User.tap("Introduction to Japanese")
        until("the pathway's downloaded lesson") { shown("Saying Hello") }
        User.look()
        User.tap("Saying Hello")
        // Both the destination and the title are required, so a lesson page that opened empty
        // would not pass.
        until("the lesson") { HomeScreens.nav(main).currentDestination?.id == R.id.lessonSliderFragment && shown("Saying Hello") }
    }
}
