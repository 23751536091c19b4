/*
 * Gives the same level-then-title order as LibraryItem.sort, as a reusable Comparator.
 */
package com.telnezo.jp.domain.models.library

import com.telnezo.jp.core.domain.StudentLevel

class LibraryItemComparator : Comparator<LibraryItem> by compareBy(
    { StudentLevel(it.level).ordinal },
    { it.title }
)
