/*
 * Runs the app's lesson downloader under Robolectric against the local server started by
 * AccountDriver. The two listeners subscribed in setup record each finished lesson's id and each
 * reported error. Each test queues DownloadingLesson items, polls with until until those records
 * reach the expected state, then checks the queue, the item's suspended flag and the lesson
 * directory on disk. Callbacks arrive off the test thread while the test reads the records, which
 * is why both are CopyOnWriteArrayList.
 */
package com.telnezo.jp.services.download

import android.os.Environment
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueueListener
import com.telnezo.jp.domain.services.download.lessons.OnDownloadingErrorListener
import com.telnezo.jp.presentation.screens.AccountDriver
import com.telnezo.jp.presentation.screens.AccountDriver.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.util.concurrent.CopyOnWriteArrayList

/** The lesson download service's rules against the local server's media: queue, failure suspends, cancel. */
@RunWith(RobolectricTestRunner::class)
class DownloadLessonServiceTest {
    /**
     * A getter, not an initializer, so the component is read on each access rather than at
     * construction, after signIn has started the server and signed in.
     */
    private val service get() = AccountDriver.app.component.lessonDownloader
    private val storage get() = AccountDriver.app.component.mainStorage.lessonsStorage
    /**
     * Filled in callback order, so the first test can compare it with the order of queuing.
     */
    private val downloaded = CopyOnWriteArrayList<Int>()
    private val errors = CopyOnWriteArrayList<Throwable>()

    private val queueListener = object : DownloadingQueueListener {
        // Despite its name, items is one lesson; only its id is kept.
        override fun onItemDownloaded(items: DownloadingLesson) { downloaded += items.lessonId }
    }
    private val errorListener = object : OnDownloadingErrorListener {
        override fun onDownloadingError(e: Throwable) { errors += e }
    }
    /**
     * Subscribed by one test only; it queues lesson 1102 from inside the error callback itself.
     */
    private val queueNextOnError = object : OnDownloadingErrorListener {
        override fun onDownloadingError(e: Throwable) { service.downloadLesson(lesson(1102, 2)) }
    }

    @Before fun signIn() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        AccountDriver.startServer()
        AccountDriver.signedIn()
        // The device has room for lessons (Robolectric's file system reports no free blocks otherwise).
        ShadowStatFs.registerStats(storage.rootPackage, 1_000_000, 500_000, 500_000)
        // Both listeners are subscribed before any test queues a lesson, so no event is missed.
        service.queue.subscribe(queueListener)
        service.subscribeOnDownloadingErrors(errorListener)
    }

    @After fun stop() = AccountDriver.stopServer()

    /**
     * Every lesson is built in category 101, which is why files and the assertions look lessons up
     * with getLessonDirectory(101, id).
     */
    private fun lesson(id: Int, number: Int) = DownloadingLesson(id, 101, "Lesson $id", number, "Introduction to Japanese")

    /**
     * Walks the directory recursively and counts only non-empty files, so a zero-length file left
     * by a failed write does not count.
     */
    private fun files(id: Int) = storage.getLessonDirectory(101, id).walk().filter { it.isFile && it.length() > 0 }.count()

    @Test
    fun queuedLessonsDownloadOneAfterAnotherWithAllTheirFiles() {
        service.downloadLesson(lesson(1101, 1))
        service.downloadLesson(lesson(1102, 2))
        until("both lessons downloaded") { downloaded.size == 2 }
        // Lessons finish in the order they were queued, and each is reported exactly once.
        assertEquals(listOf(1101, 1102), downloaded)
        assertEquals(0, service.queue.getSize())
        for (id in listOf(1101, 1102)) {
            assertTrue("lesson $id's files on disk", files(id) >= 3)
        }
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aFailedFileSuspendsTheLessonAndReportsTheError() {
        // The details are read while the server is still up and then attached to the queued
        // lesson, so the later failure meets only the stopped server.
        val details = kotlinx.coroutines.runBlocking { AccountDriver.app.component.lessonDetailsRepository.get(1101, 101) }
        AccountDriver.stopServer()
        service.downloadLesson(lesson(1101, 1).apply { lessonDetails = details })
        until("the error reported") { errors.isNotEmpty() }
        // The failed lesson stays in the queue as its only item rather than being removed.
        val item = service.queue.getItems().single()
        assertTrue(item.isSuspended)
        // No partial lesson directory is left behind.
        assertFalse(storage.getLessonDirectory(101, 1101).exists())
        assertTrue(downloaded.isEmpty())
    }

    @Test
    fun aFileTheServerDoesNotHaveSuspendsTheLessonInsteadOfSavingTheErrorPage() {
        val details = kotlinx.coroutines.runBlocking { AccountDriver.app.component.lessonDetailsRepository.get(1101, 101) }!!
        val audio = details.files.first()
        audio.URL = audio.URL.replace("audio.wav", "audio.missing") // the server answers 404 "not found"
        service.downloadLesson(lesson(1101, 1).apply { lessonDetails = details })
        // Waits for either outcome, so that a lesson wrongly counted as downloaded fails the
        // assertion below instead of timing out.
        until("the lesson downloaded or an error reported") { errors.isNotEmpty() || downloaded.isNotEmpty() }
        assertTrue("a lesson with a missing file counted as downloaded", downloaded.isEmpty())
        assertTrue(service.queue.getItems().single().isSuspended)
    }

    @Test
    fun aLessonQueuedWhileAnErrorIsReportedIsStillDownloaded() {
        val details = kotlinx.coroutines.runBlocking { AccountDriver.app.component.lessonDetailsRepository.get(1101, 101) }!!
        // Same missing audio file as in the previous test, so lesson 1101 fails.
        details.files.first().let { it.URL = it.URL.replace("audio.wav", "audio.missing") }
        // The next lesson is asked for as the failure comes in, before the download thread ends.
        service.subscribeOnDownloadingErrors(queueNextOnError)
        service.downloadLesson(lesson(1101, 1).apply { lessonDetails = details })
        // Only 1102 is waited for, because 1101 fails and never reaches downloaded.
        until("the lesson queued during the error downloaded") { 1102 in downloaded }
        assertTrue(files(1102) >= 3)
    }

    @Test
    fun aLessonCancelledWhileDownloadingIsDroppedWithItsFiles() {
        val cancel = object : DownloadingQueueListener {
            override fun onItemChanged(downloadingLesson: DownloadingLesson?) {
                // Cancels on the first change reporting more than zero bytes, which is
                // mid-download; the pair is category 101 and lesson 1101, as lesson() builds them.
                if ((downloadingLesson?.downloadedBites ?: 0) > 0) service.stopDownloadingLessons(listOf(101 to 1101))
            }
        }
        service.queue.subscribe(cancel)
        service.downloadLesson(lesson(1101, 1))
        until("the lesson dropped from the queue") { service.queue.getSize() == 0 }
        // Leaves half a second for any work still running after the queue empties, before the disk
        // is checked.
        Thread.sleep(500)
        assertFalse(storage.getLessonDirectory(101, 1101).exists())
        assertTrue(downloaded.isEmpty())
    }
}
