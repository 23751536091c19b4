/*
 * Places the fragment's MyLabelsHeader as an item of the labels list. It turns the list state into
 * header flags and routes the header's trash action to the view model's fillSelection.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

class LabelsHeaderItem(
    private val fragment: WordBankLabelsFragment,
    private val mode: Int,
    private val labels: List<WBLabelAndSelectionState>,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val isOffline: Boolean,
    private val allSelected: Boolean
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Only mode 1 counts as editing, and any other value shows the header as not editing.
        // isList is false when the label list is empty, and the trash callback's argument goes
        // straight to fillSelection.
        fragment.MyLabelsHeader(
            isEdit = mode == 1,
            isList = labels.isNotEmpty(),
            scope = scope,
            scaffoldState = scaffoldState,
            isOffline = isOffline,
            allSelected = allSelected,
            onTrash = { fragment.viewModel.fillSelection(it) }
        )
    }

}
