/*
 * Unit tests for LibrarySearcher.applySearch over a SearchLibraryState of series, playlists and
 * lessons, run without Android. LibraryFilters narrow the results by media and by level, and the
 * query matches text without regard to case.
 */
package com.telnezo.jp.presentation.screens.browse

import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.presentation.screens.browse.search.filter.LibraryFilters
import com.telnezo.jp.presentation.screens.browse.search.library.LibrarySearcher
import com.telnezo.jp.presentation.screens.browse.search.library.SearchLibraryState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LibrarySearchTest {

    /**
     * Only the id, title, media type and level vary; the other positional arguments are fixed.
     */
    private fun item(id: Int, title: String, type: String, level: String) =
        LibraryItem(id, title, "", type, "Series", level, 1, 0, 0, null)

    /**
     * The third argument is the lesson's focus, which the search also matches.
     */
    private fun lesson(id: Int, title: String, focus: String, level: String) = AllLessonEntity(
        id, title, focus, "Audio", null, 60, 1, 1, "", false, false, listOf(1), "Path", 1,
        level, "user", "Japanese"
    )

    private val series = listOf(
        item(1, "Greetings", "Audio", "Beginner"),
        item(2, "Travel greetings", "Video", "Intermediate"),
        item(3, "Kanji Book", "Book", "Intermediate"),
    )

    @Test
    fun queryIgnoresCaseAndLessonsAlsoMatchOnFocus() {
        val state = SearchLibraryState(
            series,
            null,
            listOf(lesson(10, "At the station", "greetings", "Beginner"), lesson(11, "Numbers", "counting", "Beginner"))
        )
        // The upper-case query still matches "Greetings" and "greetings". Lesson 10's title lacks
        // the word, so only its focus can match.
        val result = LibrarySearcher(LibraryFilters()).applySearch(state, "GREETINGS")

        // Item 3, "Kanji Book", has no "greetings" in its title and is left out.
        assertEquals(listOf(1, 2), result.series!!.map { it.pathId })
        // A null playlist section stays null rather than becoming empty.
        assertNull(result.playlists)
        // Lesson 11 has the word in neither its title nor its focus.
        assertEquals(listOf(10), result.lessons!!.map { it.lessonId })
    }

    @Test
    fun levelAndSingleMediaFiltersNarrowTheResults() {
        val state = SearchLibraryState(series, emptyList(), emptyList())

        // Only video chosen: audio and the always-selected "Book" are dropped too.
        val videoOnly = LibrarySearcher(LibraryFilters(media = listOf("Video"))).applySearch(state, "")
        // Item 2 is the only series whose type is "Video".
        assertEquals(listOf(2), videoOnly.series!!.map { it.pathId })

        // A chosen level keeps that level only; audio and video both chosen let every type pass.
        val filters = LibraryFilters(levels = listOf("intermediate"), media = listOf("Audio", "Video"))
        // One level plus two media gives a count of 3.
        assertEquals(3, filters.count())
        val intermediate = LibrarySearcher(filters).applySearch(state, "")
        // The lower-case "intermediate" still keeps items 2 and 3, whose level is "Intermediate".
        assertEquals(listOf(2, 3), intermediate.series!!.map { it.pathId })

        // Clearing drops every filter, so all three series return.
        filters.clear()
        assertEquals(listOf(1, 2, 3), LibrarySearcher(filters).applySearch(state, "").series!!.map { it.pathId })
    }
}
