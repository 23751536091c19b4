/*
 * Handles a popup request in two steps: it stores the popup type in showDialog, then rebuilds
 * selectedLabels from labels, taking either the single label whose id matches or every label
 * marked selected.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telnezo.jp.domain.models.wordbank.WBLabelSnapshot
import com.telnezo.jp.presentation.screens.wordbank.WBPopupType

internal class WordBankComponentSelection(
    private val showDialog: MutableState<WBPopupType>,
    private val selectedLabels: SnapshotStateList<WBLabelSnapshot>,
    private val labels: List<WBLabelAndSelectionState>?
) : Function2<WBPopupType, Int, Unit> {
    override fun invoke(wbPopupType: WBPopupType, labelId: Int) {
        showDialog.value = wbPopupType
        // The list is cleared first, so it never keeps labels from an earlier request; when labels
        // is null it stays empty.
        selectedLabels.clear()
        when(val list = labels) {
            null -> {}
            else -> when(labelId) {
                // 0 stands for all currently selected labels
                0 -> {
                    selectedLabels.addAll(list.filter { it.isSelected }.map { it.label })
                }
                else -> {
                    // first throws NoSuchElementException when no label has this id, and by then
                    // showDialog has already been set and the list cleared.
                    selectedLabels.add(list.first { it.label.id == labelId }.label)
                }
            }
        }
    }
}
