package com.telnezo.jp.presentation.screens.wordbank.labels

import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot

/**
 * One row of the labels screen: a label and whether it is checked in edit mode.
 */
data class WBLabelAndSelectionState(
    val label: WBLabelSnapshot,
    val isSelected: Boolean = false
)
