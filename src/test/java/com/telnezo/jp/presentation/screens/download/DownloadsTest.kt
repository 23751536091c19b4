package com.telnezo.jp.presentation.screens.download

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.obvefen.obvefen101.databinding.DownloadDialogBinding
import com.telnezo.jp.presentation.screens.Session
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DownloadsTest {

    @After
    fun stop() = Session.stop()

    /** J23: a download queued without a connection waits in the downloads list, and stopping it empties the queue. */
    @Test
    fun waitingDownloadIsListedAndStopped() {
        Session.signIn()
        val component = Session.app.component
        val path = runBlocking { component.pathsRepository.getPathWithoutRefreshing(101, false)!! }
        shadowOf(Session.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        component.lessonDownloader.downloadLessons(101, path.title, path.lessonsShortInfo.filter { it.lessonId == 1101 })

        val screen = Session.open(DownloadDialogFragment::class.java)
        Session.untilShown(screen, "Saying Hello")
        val view = DownloadDialogBinding.bind(Session.shown(screen).requireView())
        view.selectAction.performClick()
        view.downloadAction.performClick()
        Session.until("the queue emptied") { component.lessonDownloader.queue.getItems().isEmpty() }
        Session.until("the empty list shown") { view.emptyView.visibility == View.VISIBLE }
        assertFalse(component.mainStorage.lessonsStorage.isLessonDownloaded(101, 1101))
    }
}
