/*
 * Panel state: the date being shown and that day's word, which stays null until one is found.
 */
package com.telnezo.jp.presentation.screens.dashboard.wotd

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.models.WordOfTheDay
import java.util.Date

data class WordOfTheDayPanelState(
    val date: Date,
    val currentWord: WordOfTheDay? = null
) : BaseState()
