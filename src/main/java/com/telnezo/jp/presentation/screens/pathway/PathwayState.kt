/*
 * Holds the screen state for one path's list. It derives the locked-filtered, checked and
 * lesson-only subsets from its items, and it carries the editing, search and playback flags. The
 * two nested exceptions signal failures to pin or unpin the path.
 */
package com.telnezo.jp.presentation.screens.pathway

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.models.library.path.lesson.LessonShortInfo

data class PathwayState(
    val pathId: Int,
    val isPinned: Boolean = false,
    val isOffline: Boolean = false,
    val items: List<PathwayListItem>? = null,
    val pathwayTitle: String = "",
    val isEditingMode: Boolean = false,
    val isSelectAll: Boolean = true,
    val searchRequest: String = "",
    val isPlaying: Boolean = false,
    val playingUrl: String = "",
) : BaseState() {

    /**
     * Each derived list is null while items is null, so callers must handle the not-yet-loaded
     * case.
     */
    val notLockedItems
        get() = items?.filter { !it.isLocked }

    val selectedItems
        get() = items?.filter { it.isChecked }

    val selectedLessons
        get() = selectedItems?.filterIsInstance<LessonShortInfo>()

    val isDownloadingMode
        get() = isEditingMode && !isOffline

    val isSearching
        get() = searchRequest.isNotEmpty()

    /**
     * Clears the checks on the shared item objects in place. Because data class copy is shallow,
     * every copy of this state sees the cleared flags too.
     */
    fun unselectAllItems() = items?.forEach { it.isChecked = false }

    class PinToDashboardError: Exception()
    class UnpinToDashboardError: Exception()
}
