package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.presentation.screens.wotd.mvvm.WordOfTheDayViewModel
import com.telnezo.jp.core.presentation.mvvm.BaseEvent
import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import java.util.Date

/**
 * Only date is required; all three word slots start null, nothing is playing, and the
 * playing URL is empty.
 */
data class WordOfTheDayScreenState(
    val date: Date,
    val currentWordData: WOTDWordState? = null,
    val prevWordData: WOTDWordState? = null,
    val nextWordData: WOTDWordState? = null,
    val displayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
    val translationEnabled: Boolean = false,

    val isPlaying: Boolean = false,
    val currentPlayingUrl: String = "",
    /** The direction of the last day step, null until the first step. */
    val lastNavigationDirection: WordOfTheDayViewModel.NavigationDirection? = null
) : BaseState() {
    class UnableToLoadWordEvent : BaseEvent()
}
