/*
 * Holds the vocabulary screen's immutable UI state: the word list, display and sorting modes,
 * translation toggle and audio playback status. Every field is defaulted, so VocabularyState()
 * describes an empty, idle screen with no URL playing.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularySortingMode
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord

data class VocabularyState(
    val words: List<VocabularyWord> = emptyList(),
    val displayMode: VocabularyDisplayMode = VocabularyDisplayMode.DEFAULT,
    val sortingMode: VocabularySortingMode = VocabularySortingMode.DEFAULT,
    val translationEnabled: Boolean = false,
    val isPlaying: Boolean = false,
    val currentShortUrlPlaying: String = ""
) : BaseState()
