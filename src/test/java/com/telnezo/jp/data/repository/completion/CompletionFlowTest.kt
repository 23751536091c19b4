/*
 * Follows completion data through CompletionRepositoryImpl, using a real in-memory Room table,
 * preferences-backed storage for failed requests and fakes for the two endpoints. Reads pass
 * through cache wrappers over the same server and table, so the server is asked once and later
 * reads come from the table, while refreshCompleted asks it again. Changes pass through StoredRH,
 * so those that fail offline are kept and later replayed by CompletionSavedRequestsSender.
 */
package com.telnezo.jp.data.repository.completion

import android.content.Context
import androidx.room.Room
import com.telnezo.jp.core.data.Preferences
import com.telnezo.jp.core.data.request_handler.RequestHandler
import com.telnezo.jp.core.data.request_handler.toListableCache
import com.telnezo.jp.core.data.request_handler.toSafeCache
import com.telnezo.jp.core.data.request_handler.unsuccessful_requests_storage.PrefsUnsuccessfulRequestsStorage
import com.telnezo.jp.core.data.request_handler.wrappers.CacheFirstRH
import com.telnezo.jp.core.data.request_handler.wrappers.CachebleRH
import com.telnezo.jp.core.data.request_handler.wrappers.StoredRH
import com.telnezo.jp.core.domain.account.InnAccount
import com.telnezo.jp.core.domain.models.DefaultLanguage
import com.telnezo.jp.data.database.AppDatabase
import com.telnezo.jp.domain.data.network.responses.PathwayCompletedLesson
import com.telnezo.jp.utils.ProdLogger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class CompletionFlowTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val language = DefaultLanguage(context)
    /**
     * The login is saved before InnAccount is built, so every row and stored request is written
     * under it.
     */
    private val account = InnAccount(Preferences(context.getSharedPreferences("t", Context.MODE_PRIVATE), language, ProdLogger())
        .apply { saveLogin("ann") })
    private val storage = PrefsUnsuccessfulRequestsStorage(context, account, language)
    private val dao = db.getCompletedLessonsDao()

    // Composed as CompletionRepositoryModule.provideCompletedLessonsCache does.
    private val cache = CompletedLessonsCache(dao, account, language, EntityToCompletedLessonMapper(),
        CompletedLessonToEntityMapper(account, language))
        .toListableCache<GetCompletedLessonsRequest, PathwayCompletedLesson>().toSafeCache(ProdLogger())

    private var serverCalls = 0
    /**
     * Answers lesson 5 in path 2 and lesson 6 in path 3, counting each call.
     */
    private val server = object : RequestHandler<GetCompletedLessonsRequest, List<PathwayCompletedLesson>> {
        override suspend fun handle(request: GetCompletedLessonsRequest): List<PathwayCompletedLesson> {
            serverCalls++
            return listOf(PathwayCompletedLesson(5, listOf(2)), PathwayCompletedLesson(6, listOf(3)))
        }
    }

    private val sent = mutableListOf<Int>()
    /**
     * While online is false the change handler throws before recording anything, so every change
     * fails.
     */
    private var online = false
    private val changes = object : RequestHandler<ChangeCompletionRequest, Boolean> {
        override suspend fun handle(request: ChangeCompletionRequest): Boolean {
            if (!online) throw IOException("offline")
            sent += request.lessonId
            return true
        }
    }

    /**
     * Both read wrappers share the server and the cache; the test expects getCompleted to go
     * through the cache first and refreshCompleted to reach the server.
     */
    private val repository = CompletionRepositoryImpl(dao, account, language, StoredRH(changes, storage),
        CachebleRH(server, cache), CacheFirstRH(server, cache))

    @After
    fun close() = db.close()

    @Test
    fun completedLessonsComeFromTheServerOnceThenFromTheTable() = runBlocking {
        // The first read misses, loads from the server and saves to the table; the second is
        // answered from the table, so serverCalls stays 1.
        assertEquals(listOf(5, 6), repository.getCompleted().map { it.lessonId })
        assertEquals(listOf(5, 6), repository.getCompleted().map { it.lessonId })
        assertEquals(1, serverCalls)
        // isCompleted and getCountOfCompleted read the rows the cache saved; path 3 holds only
        // lesson 6, so its count is 1.
        assertTrue(repository.isCompleted(5))
        assertEquals(1, repository.getCountOfCompleted(3))
        repository.refreshCompleted()
        assertEquals(2, serverCalls)
    }

    @Test
    fun failedChangesAreStoredAndSentByTheSenderOnce() = runBlocking {
        // StoredRH rethrows the offline failure, which runCatching absorbs, and keeps each failed
        // change, giving two stored requests.
        runCatching { repository.setCompletion(7, 2, true) }
        runCatching { repository.setCompletion(8, 2, false) }
        assertEquals(2, storage.all(ChangeCompletionRequest::class.java).size)

        online = true
        // The first send replays both stored changes; the second finds none, so sent stays at 2,
        // which shows that sent requests are removed from storage.
        CompletionSavedRequestsSender(storage, changes).send()
        assertEquals(setOf(7, 8), sent.toSet())
        CompletionSavedRequestsSender(storage, changes).send()
        assertEquals(2, sent.size)
        assertTrue(storage.all(ChangeCompletionRequest::class.java).isEmpty())
    }
}
