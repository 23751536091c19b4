/*
 * Holds the library screen's state as one immutable value: the loaded items, the selected series
 * tab, playlist mode, the user's level and a playing flag.
 */
package com.telnezo.jp.presentation.screens.browse.viewModel

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.models.library.LibraryItem
import com.telnezo.jp.domain.services.level.UserLevel
import com.telnezo.jp.presentation.screens.browse.views.SeriesContentTabBar

/**
 * Every field has a default, so LibraryState() is the empty starting state with no items, the
 * audio tab and no level.
 */
data class LibraryState(
    val items: List<LibraryItem> = emptyList(),
    val librarySeriesTab: SeriesContentTabBar.Tab = SeriesContentTabBar.Tab.AUDIO,
    val isPlaylistMode: Boolean = false,
    val userLevel: UserLevel? = null,
    val isPlaying: Boolean = false
) : BaseState()
