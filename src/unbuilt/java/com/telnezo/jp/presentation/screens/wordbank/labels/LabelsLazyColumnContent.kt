/*
 * Builds the lazy list for the word bank labels screen: an all-words header, an optional no-label
 * header, then a labels header followed by one row per label. All data is captured at
 * construction, and the item lambdas read it when the list composes. Row callbacks route back into
 * the fragment and its view model. Checking a row first dismisses any visible snackbar on the
 * given coroutine scope, then passes the label to onClickLabel. Opening a row passes the label's
 * id and spec to the fragment.
 */
package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.remember
import com.telnezo.jp.presentation.screens.wordbank.CreateLabelWidget
import com.telnezo.jp.presentation.screens.wordbank.WBListLabel
import com.telnezo.jp.presentation.screens.wordbank.WBPopupType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LabelsLazyColumnContent(
    private val labelCount: Int,
    private val labels: List<WBLabelAndSelectionState>?,
    private val allWords: Int,
    private val isEdit: Boolean,
    private val noLabel: Int,
    private val fragment: WordBankLabelsFragment,
    private val mode: Int,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val isOffline: Boolean,
    private val allSelected: Boolean,
    private val setShowDialog: (WBPopupType, Int) -> Unit,
    private val isLargeScreen: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // The all-words header is added unconditionally, so the list never starts empty.
        lazyColumn.item(content = AllWordsHeaderContent(allWords, isEdit, fragment))

        // The no-label header appears only when at least one label exists; a labelCount of 0 or
        // below skips it.
        if (labelCount > 0)
            lazyColumn.item(content = NoLabelHeaderContent(noLabel, isEdit, fragment))

        // A null list skips the labels header, the create widget and every row, while an empty
        // list still shows the header and the create widget.
        if (labels != null) {
            lazyColumn.item(
                content = LabelsHeaderContent(
                    fragment, mode, labels, scope,
                    scaffoldState, isOffline, allSelected
                )
            )

            if (labels.isEmpty()) {
                lazyColumn.item {
                    CreateLabelWidget(
                        onClick = remember(setShowDialog) { CreateLabelClickAction(setShowDialog) },
                        isLargeScreen
                    )
                }
            }

            // Rows have no explicit keys, so Compose keys them by position. isFirst and isLast
            // come from indexOf: with three labels, only index 0 is first and only index 2 is
            // last.
            lazyColumn.items(
                count = labels.size,
                itemContent = {
                    val label = labels[it]
                    WBListLabel(
                        id = label.label.id,
                        isSelected = label.isSelected,
                        onViewChecked = {
                            // Dismiss any visible snackbar before toggling the label selection
                            scope.launch { scaffoldState.snackbarHostState.currentSnackbarData?.dismiss() }
                            fragment.viewModel.onClickLabel(label)
                        },
                        onShowDialog = remember(setShowDialog) {
                            { wbPopupType: WBPopupType, i: Int -> setShowDialog(wbPopupType, i) }
                        },
                        onOpenSpecificWords = {
                            fragment.openWordsFragment(
                                label.label.id,
                                label.label.spec
                            )
                        },
                        label = label.label.name,
                        colorName = label.label.color,
                        numberOfWords = label.label.numberOfWords,
                        isFirst = labels.indexOf(label) == 0,
                        isLast = labels.indexOf(label) == labels.size - 1,
                        isEdit = isEdit,
                        isOffline = isOffline
                    )
                },
                key = null,
                contentType = { null }
            )
        }
    }
}
