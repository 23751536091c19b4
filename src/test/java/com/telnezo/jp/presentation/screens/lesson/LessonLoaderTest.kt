/*
 * Tests LessonLoader alone. Each of its dependencies is a fake: a java.lang.reflect.Proxy that
 * answers only the named methods and throws for any other call, so an unexpected call fails the
 * test. loader wires the repository, paths, storage and download queue fakes to fixed values, and
 * the state loadLesson returns is then checked field by field.
 */
package com.telnezo.jp.presentation.screens.lesson

import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsStorage
import com.telnezo.jp.domain.data.repository.LessonDetailsRepository
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import com.telnezo.jp.domain.models.library.path.lesson.download.DownloadingLesson
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.Date

class LessonLoaderTest {

    /** An interface whose named methods answer as given (suspend ones too: they return directly). */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answers.toMap()[m.name]?.invoke(args ?: emptyArray()) ?: error("unexpected ${m.name}")
        } as T

    /**
     * Lesson 7 with 3, marked completed, which the details repository returns as the origin.
     */
    private val giveaway = LessonDetails(7, 3, 1, "L", null, null, Date(0), "Series").apply { isCompleted = true }
    private val path = Path(pathId = 3, title = "P", type = "Audio")

    private fun loader(downloaded: Boolean, updated: LessonDetails, queued: DownloadingLesson?) = LessonLoader(
        fake<LessonDetailsRepository>("get" to { _ -> giveaway }),
        fake<PathsRepository>("getPathWithoutRefreshing" to { _ -> path }),
        fake<Storage>(
            "getLessonsStorage" to { _ -> fake<LessonsStorage>("isLessonDownloaded" to { _ -> downloaded }) },
            "getLessonsManager" to { _ -> fake<LessonsManager>("updateFilesPaths" to { _ -> updated }) },
        ),
        fake<DownloadingQueue>(
            "isContains" to { a -> a[0] == 3 && a[1] == 7 && queued != null },
            "getItem" to { _ -> queued },
        ),
    )

    @Test
    fun downloadedLessonUsesLocalFilesAndQueueProgress() = runBlocking {
        val local = giveaway.copy(url = "file:///l").apply { isCompleted = true }
        val queued = DownloadingLesson(7, 3, "L", 1, "P", downloadedBites = 512, totalBites = 2048)
        val state = loader(true, local, queued).loadLesson(7, 3, isOffline = true)
        // assertSame checks identity: lesson must be the very object updateFilesPaths returned,
        // and originLesson the repository's own.
        assertSame(local, state.lesson)
        assertSame(giveaway, state.originLesson)
        assertSame(path, state.path)
        assertTrue(state.isOffline && state.isDownloaded && state.isDownloading && state.isCompleted)
        // 512 of 2048 bytes downloaded gives 512 / 2048 = 0.25.
        assertEquals(0.25f, state.downloadProgress)
    }
}
