/*
 * Holds what the library search screen shows: sorted series, sorted playlists and lessons, each
 * null until loaded, with errors attached through BaseState.
 */
package com.telnezo.jp.presentation.screens.browse.search.library

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.data.database.dao.allLesson.AllLessonEntity
import com.telnezo.jp.domain.models.library.LibraryItem

data class SearchLibraryState(
    val series: List<LibraryItem>? = null,
    val playlists: List<LibraryItem>? = null,
    val lessons: List<AllLessonEntity>? = null,
) : BaseState() {
    /**
     * SearchLibraryViewModel attaches this error when library loading fails.
     */
    class CannotLoadDataException : Exception()
}
