/*
 * Tests how WordOfTheDayViewModel loads a day together with the days before and after it, through
 * a repository that records every key it is asked for. The repository throws for keys in failing,
 * returns null for one date and otherwise returns a word whose vocab is "w" plus the key, so every
 * assertion can tell which day a slot holds. After each call, idle() drains the main looper, and
 * then liveState holds the current, previous and next slots. The tests check the order of
 * requests, reuse of days already loaded, the event for a missing day, and a second fetch of a day
 * that failed.
 */
package com.telnezo.jp.presentation.screens.wotd

import android.os.Looper
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.domain.data.repository.WordOfTheDayRepository
import com.telnezo.jp.domain.models.WOTDWord
import com.telnezo.jp.domain.models.WordOfTheDay
import com.telnezo.jp.domain.services.wordbank.WordBank
import com.telnezo.jp.presentation.screens.BaseEventListener
import com.telnezo.jp.presentation.screens.wotd.mvvm.WordOfTheDayViewModel
import com.telnezo.jp.simple_audio_player.player.AudioPlayerImpl
import com.telnezo.jp.simple_audio_player.playlist.SimplePlaylist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Days are loaded by yyyy-MM-dd key; 2024-01-12 fails, 2024-01-20 has no word. */
@RunWith(RobolectricTestRunner::class)
class WordOfTheDayViewModelTest {

    /**
     * Dates are parsed and loaded in UTC, so a key such as 2024-01-11 cannot move to another day
     * in the host's time zone.
     */
    private val utc = TimeZone.getTimeZone("UTC")
    private val requested = mutableListOf<String>()
    /**
     * Mutable so that a test can let the failing day succeed later.
     */
    private val failing = mutableSetOf("2024-01-12")
    private val repository = object : WordOfTheDayRepository {
        override suspend fun get(dateString: String): WordOfTheDay? {
            // The key is recorded before it can fail, so failed requests also appear in requested.
            requested.add(dateString)
            if (dateString in failing) throw IllegalStateException("offline")
            if (dateString == "2024-01-20") return null
            return WordOfTheDay(dateString, WOTDWord(vocab = "w$dateString"), emptyList())
        }
        override fun fetchFromLocal(dateString: String, language: String?): WordOfTheDay? = null
        override suspend fun fetchFromRemote(dateString: String): WordOfTheDay? = null
    }
    // The word bank is not read while alsoLoadWordBank is false.
    private val wordBank = Proxy.newProxyInstance(
        WordBank::class.java.classLoader, arrayOf(WordBank::class.java)
    ) { _, _, _ -> throw AssertionError("word bank used") } as WordBank
    /**
     * Events are kept in the order raised.
     */
    private val events = mutableListOf<BaseEvent>()
    private val viewModel = WordOfTheDayViewModel(
        repository, wordBank, AudioPlayerImpl(RuntimeEnvironment.getApplication(), SimplePlaylist())
    ).apply {
        registerEventListener(object : BaseEventListener {
            override fun addEvent(event: BaseEvent) { events.add(event) }
            override fun removeEvent(event: BaseEvent) { events.remove(event) }
            override fun clearEvents() = events.clear()
        })
    }

    /**
     * Midnight UTC of the given day.
     */
    private fun day(s: String) = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = utc }.parse(s)!!
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Returns null if the slot or any level inside it is missing.
     */
    private fun vocab(w: WOTDWordState?) = w?.word?.word?.vocab

    @Test
    fun loadsTheDayAndBothNeighboursAndAFailedNeighbourStaysEmpty() {
        viewModel.initState(day("2024-01-11"), timeZone = utc)
        idle()
        val state = viewModel.liveState.value!!
        // The current day is requested first, then the day before, then the day after.
        assertEquals(listOf("2024-01-11", "2024-01-10", "2024-01-12"), requested)
        assertEquals("w2024-01-11", vocab(state.currentWordData))
        assertEquals("w2024-01-10", vocab(state.prevWordData))
        // A failed neighbour keeps its date but has no word, and no exception reaches the test.
        assertNull(state.nextWordData!!.word)
        assertEquals(day("2024-01-12"), state.nextWordData!!.date)
    }

    @Test
    fun stepsForwardReusingTheCachedDaysAndAMissingWordOnlyRaisesAnEvent() {
        viewModel.initState(day("2024-01-14"), timeZone = utc)
        idle()
        // Cleared so that only the requests made by the step forward are counted.
        requested.clear()
        viewModel.loadForDate(day("2024-01-15"), utc, false, 1)
        idle()
        val state = viewModel.liveState.value!!
        // Days 15 and 14 are reused from the first load, so only 16 is fetched.
        assertEquals(listOf("2024-01-16"), requested)
        assertEquals("w2024-01-15", vocab(state.currentWordData))
        assertEquals("w2024-01-14", vocab(state.prevWordData))
        assertEquals("w2024-01-16", vocab(state.nextWordData))

        viewModel.loadForDate(day("2024-01-20"), utc, false, 0)
        idle()
        // single also proves that no event was raised earlier in the test.
        assertTrue(events.single() is WordOfTheDayScreenState.UnableToLoadWordEvent)
        // A day with no word leaves the shown day at 15.
        assertEquals("w2024-01-15", vocab(viewModel.liveState.value!!.currentWordData))
    }

    @Test
    fun aNeighbourThatFailedToLoadIsFetchedAgainWhenSteppedTo() {
        viewModel.initState(day("2024-01-11"), timeZone = utc)
        idle()
        // The day that failed can now succeed, so stepping to it has to fetch it again.
        failing.clear()
        viewModel.shiftTo(WordOfTheDayViewModel.NavigationDirection.NEXT, utc, false)
        idle()
        // The second fetch succeeds, so no event is raised.
        assertTrue(events.isEmpty())
        assertEquals("w2024-01-12", vocab(viewModel.liveState.value!!.currentWordData))
    }
}
