/*
 * Wraps an optional library pathway item and an optional newest lesson in one value; both default
 * to null.
 */
package com.telnezo.jp.presentation.screens.browse.component

import com.telnezo.jp.domain.models.library.PathwaysListItem
import com.telnezo.jp.domain.models.library.newest.NewestLesson

data class LibraryOrNewestItem(
    val libraryItem: PathwaysListItem? = null,
    val newestLesson: NewestLesson? = null
)
