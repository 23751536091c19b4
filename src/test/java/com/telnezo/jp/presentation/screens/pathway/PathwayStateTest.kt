/*
 * Unit tests of PathwayState's derived properties and of PathwayViewModelImpl, built over
 * reflection proxies in place of its repositories and services. fake() makes a dynamic Proxy where
 * each named method returns its lambda's result and any other call fails with "unexpected <name>",
 * so every dependency allows only the calls a test expects. sameThread runs Main and IO on
 * Dispatchers.Unconfined, so work the model starts has run by the time the call returns, and the
 * state can be asserted at once.
 */
package com.telnezo.jp.presentation.screens.pathway

import com.telnezo.jp.domain.data.files.storage.Storage
import com.telnezo.jp.domain.data.files.storage.lessons.LessonsManager
import com.telnezo.jp.domain.data.repository.PathsRepository
import com.telnezo.jp.domain.data.repository.myPathways.MyPathwaysRepository
import com.telnezo.jp.domain.models.library.path.Path
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import com.telnezo.jp.domain.services.download.lessons.DownloadLessonService
import com.telnezo.jp.domain.services.download.lessons.DownloadingQueue
import com.telnezo.jp.presentation.screens.pathway.viewModel.PathwayViewModelImpl
import com.telnezo.jp.services.media.audioservice.ILLMediaTrack
import com.telnezo.jp.services.media.audioservice.MediaPlayerManager
import com.telnezo.jp.services.media.audioservice.MediaRepository
import com.telnezo.jp.utils.CoroutineDispatchers
import com.telnezo.jp.utils.ProdLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy
import kotlin.coroutines.CoroutineContext

@RunWith(RobolectricTestRunner::class)
class PathwayStateTest {

    /**
     * Only the id and the lock vary; the id is reused in several positional fields, and the other
     * fields are fixed.
     */
    private fun lesson(id: Int, locked: Boolean) = LessonShortInfo(
        id, "Lesson $id", "Audio", 60, id, id, "", locked, 7, listOf(7), false,
        LessonShortInfo.OriginalContext("Path", id)
    )

    /**
     * An item that is not a LessonShortInfo, so the tests can tell lessons from other list items.
     */
    private class Assignment(override val isLocked: Boolean) : PathwayListItem {
        override val title = "Assignment"
        override val duration = 0
        override val sortingNumber = 3
        override var isChecked = false
    }

    @Test
    fun selectionAndDownloadModeFollowTheItemsAndTheMode() {
        // With no items, selectedLessons is null rather than an empty list.
        assertNull(PathwayState(7).selectedLessons)

        val open = lesson(1, false).apply { isChecked = true }
        val locked = lesson(2, true)
        val assignment = Assignment(false).apply { isChecked = true }
        val state = PathwayState(7, items = listOf(open, locked, assignment), isEditingMode = true)

        // notLockedItems keeps the list order and drops only the locked lesson; the assignment
        // stays.
        assertEquals(listOf(open, assignment), state.notLockedItems)
        // Only lessons are downloaded: the checked assignment is not among them.
        assertEquals(listOf(open), state.selectedLessons)
        // Editing mode with an online state makes isDownloadingMode true; the copy shows that
        // being offline turns it off.
        assertTrue(state.isDownloadingMode)
        assertFalse(state.copy(isOffline = true).isDownloadingMode)
        assertFalse(state.isSearching)

        // Its result is not kept: unselectAllItems acts on this same state, and selectedItems is
        // then empty.
        state.unselectAllItems()
        assertEquals(emptyList<PathwayListItem>(), state.selectedItems)
    }

    /** An interface whose named methods answer as given (suspend ones too: they return directly). */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            val answer = answers.toMap()[m.name] ?: error("unexpected ${m.name}")
            // Proxy passes null args for methods with no parameters, hence emptyArray. A suspend
            // method gets its continuation as the last argument; returning a plain value means it
            // completes without suspending.
            answer(args ?: emptyArray())
        } as T

    private val sameThread = object : CoroutineDispatchers() {
        // Unconfined starts coroutines on the calling thread, so the model's launches run inside
        // the call that made them.
        override val Main: CoroutineContext get() = Dispatchers.Unconfined
        override val IO: CoroutineContext get() = Dispatchers.Unconfined
    }

    /** Path 7's screen: [deleted] records the lessons the storage deletes, [pinned] answers whether the path is on the dashboard. */
    private fun model(deleted: MutableList<Any?>, pinned: Boolean, path: () -> Flow<Path?>) = PathwayViewModelImpl(
        fake<MyPathwaysRepository>("isExistsInLocal" to { _ -> pinned }),
        fake<DownloadLessonService>("getQueue" to { _ -> fake<DownloadingQueue>("subscribe" to { _ -> null }) }),
        fake<Storage>("getLessonsManager" to { _ -> fake<LessonsManager>("deleteLessons" to { a -> deleted.add(a[1]); null }) }),
        fake<PathsRepository>("getPath" to { _ -> path() }),
        MediaPlayerManager.getInstance(RuntimeEnvironment.getApplication(), ProdLogger()),
        sameThread,
    )

    /**
     * The model's LessonsManager fake records the second argument of each deleteLessons call into
     * deleted.
     */
    @Test
    fun aLessonPlayedEarlierIsDeletedWhileThePlayerIsIdle() {
        val deleted = mutableListOf<Any?>()
        val model = model(deleted, pinned = false) { emptyFlow() }
        // Lesson 1's audio was played earlier: its track is still in the player's list, the player idle.
        val uri = "file:///l1-audio.mp3"
        MediaRepository.init(listOf(ILLMediaTrack("1. Lesson 1", "Audio", true, uri, 1, 1, 7, "Path", null, false)), uri, 7, "Path", true)
        // The state is set directly: offline, with lesson 1 checked, so deleteLessons has a
        // selection to act on.
        model.stateLiveData.value = PathwayState(7, isOffline = true, items = listOf(lesson(1, false).apply { isChecked = true }))

        model.deleteLessons()

        // Exactly one deletion was made, and its second argument was the list holding lesson 1's
        // id.
        assertEquals(listOf(listOf(1)), deleted)
        // No error is reported, though lesson 1's track is still in the player's list.
        assertEquals(emptyList<Throwable>(), model.currentState()!!.errorsView)
    }

    @Test
    fun aFailedLoadOfADownloadedPathKeepsItsModeAndPin() = runBlocking {
        // The fake getPath throws when called, so the failure comes from the repository call
        // itself, not from a flow.
        val model = model(mutableListOf(), pinned = false) { throw IllegalStateException("no path") }

        model.tryLoadPath(7, isOffline = true)

        val state = model.currentState()!!
        // The failed load keeps isOffline from the call and isPinned from isExistsInLocal (false),
        // and puts the exception's message in errorsView.
        assertTrue(state.isOffline)
        assertFalse(state.isPinned)
        assertEquals(listOf("no path"), state.errorsView.map { it.message })
    }
}
