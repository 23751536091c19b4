/*
 * Immutable panel display data: a label list and a total word count, defaulting to empty and zero.
 */
package com.telnezo.jp.presentation.screens.dashboard.wordbank

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.models.wordbank.WBLabel

data class WBPanelState(
    val labels: List<WBLabel> = listOf(),
    val numOfAllWords: Int = 0,
) : BaseState()
