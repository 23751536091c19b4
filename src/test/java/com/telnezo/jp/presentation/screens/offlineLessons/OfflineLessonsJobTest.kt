package com.telnezo.jp.presentation.screens.offlineLessons

import android.content.Context
import android.net.ConnectivityManager
import android.os.Environment
import com.obvefen.obvefen101.R
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.shown
import com.telnezo.jp.presentation.screens.AccountDriver.until
import com.telnezo.jp.presentation.screens.main.HomeScreens
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/** J22: a lesson downloaded while online is listed and opened with no network. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class OfflineLessonsJobTest {
    @Before fun downloadALesson() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        AccountDriver.startServer()
        AccountDriver.signedIn()
        val component = AccountDriver.app.component
        ShadowStatFs.registerStats(component.mainStorage.lessonsStorage.rootPackage, 1_000_000, 500_000, 500_000)
        // The learner has browsed the library and downloaded a lesson of its first pathway.
        runBlocking { component.libraryRepository.getLibrary().collect() }
        component.lessonDownloader.downloadLesson(DownloadingLesson(1101, 101, "Saying Hello", 1, "Introduction to Japanese"))
        until("the lesson downloaded") {
            component.lessonDownloader.queue.getSize() == 0 && component.mainStorage.lessonsStorage.isLessonDownloaded(101, 1101)
        }
        // Then the network is gone.
        AccountDriver.stopServer()
        shadowOf(AccountDriver.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
    }

    @After fun stop() = HomeScreens.close()

    @Test
    fun downloadedLessonOpensOffline() {
        val main = HomeScreens.open(OfflineLessonsFragment::class.java)
        until("the downloaded pathway") { shown("Introduction to Japanese") }
        HomeScreens.click("Introduction to Japanese")
        until("the pathway's downloaded lesson") { shown("Saying Hello") }
        HomeScreens.click("Saying Hello")
        until("the lesson") { HomeScreens.nav(main).currentDestination?.id == R.id.lessonSliderFragment && shown("Saying Hello") }
    }
}
