/*
 * Maps a library item to the ordinal of StudentLevel built from its level.
 */
package com.telnezo.jp.presentation.screens.browse

import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.core.domain.StudentLevel

object LevelOrdinalKeyB : Function1<LibraryItem, Int> {
    override fun invoke(item: LibraryItem): Int = StudentLevel(item.level).ordinal
}
