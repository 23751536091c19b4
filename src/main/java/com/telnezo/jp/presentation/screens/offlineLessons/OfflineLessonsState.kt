/*
 * Holds the immutable UI state of the offline lessons screen; being a data class, a new state can
 * be derived with copy.
 */
package com.telnezo.jp.presentation.screens.offlineLessons

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.models.library.path.OfflinePath

data class OfflineLessonsState(
    val paths: List<OfflinePath> = emptyList(),
    val isShowSearchField: Boolean = false,
    val isEditMode: Boolean = false,
    val isSelectAll: Boolean = true,
    val searchRequest: String = "",
    val isPlaying: Boolean = false,
    val playingUrl: String = ""
) : BaseState() {
    /**
     * True for any non-empty query, including one made only of spaces.
     */
    val isSearching: Boolean
        get() = searchRequest.isNotEmpty()

    class NeedInetToLoadLibraryException : Exception()
}
