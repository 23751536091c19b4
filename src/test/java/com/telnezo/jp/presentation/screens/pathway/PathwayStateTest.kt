package com.telnezo.jp.presentation.screens.pathway

import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PathwayStateTest {

    private fun lesson(id: Int, locked: Boolean) = LessonShortInfo(
        id, "Lesson $id", "Audio", 60, id, id, "", locked, 7, listOf(7), false,
        LessonShortInfo.OriginalContext("Path", id)
    )

    private class Assignment(override val isLocked: Boolean) : PathwayListItem {
        override val title = "Assignment"
        override val duration = 0
        override val sortingNumber = 3
        override var isChecked = false
    }

    @Test
    fun selectionAndDownloadModeFollowTheItemsAndTheMode() {
        assertNull(PathwayState(7).selectedLessons)

        val open = lesson(1, false).apply { isChecked = true }
        val locked = lesson(2, true)
        val assignment = Assignment(false).apply { isChecked = true }
        val state = PathwayState(7, items = listOf(open, locked, assignment), isEditingMode = true)

        assertEquals(listOf(open, assignment), state.notLockedItems)
        // Only lessons are downloaded: the checked assignment is not among them.
        assertEquals(listOf(open), state.selectedLessons)
        assertTrue(state.isDownloadingMode)
        assertFalse(state.copy(isOffline = true).isDownloadingMode)
        assertFalse(state.isSearching)

        state.unselectAllItems()
        assertEquals(emptyList<PathwayListItem>(), state.selectedItems)
    }
}
