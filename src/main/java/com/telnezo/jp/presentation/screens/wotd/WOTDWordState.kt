/*
 * Immutable snapshot of one day's word: both word forms default to null and isInWordBank to false,
 * so only date must be given.
 */
package com.telnezo.jp.presentation.screens.wotd

import com.telnezo.jp.domain.models.WordOfTheDay
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import java.util.Date

data class WOTDWordState(
    val word: WordOfTheDay? = null,
    val vocabWord: VocabularyWord? = null,
    val date: Date,
    val isInWordBank: Boolean = false
)
